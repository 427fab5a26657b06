package extensions

import android.content.Context
import android.os.Environment
import app.config.BaseConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's settings. */
val Context.config: BaseConfig
    get() = BaseConfig(this)

/** The path of the device's shared storage, without a trailing slash. */
val Context.internalStoragePath: String
    get() = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/** Now, as a string that fits in a file name ("2024_05_17_13_45_09"). */
fun Context.getCurrentFormattedDateTime(): String =
    SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date())
