package paths

import android.content.Context
import com.rendanex.myphotodialer.dialcolor.R
import extensions.internalStoragePath

/** [path] as the user reads it: the shared-storage prefix becomes "Internal". */
fun Context.humanizePath(path: String): String {
    // Trailing slashes go first, so "B/Music/" and "B/Music" both become Internal + "/Music" when
    // B is the base.
    val trimmed = path.trimEnd('/')
    val base = internalStoragePath
    return if (trimmed.startsWith(base)) getString(R.string.internal) + trimmed.substring(base.length) else trimmed
}
