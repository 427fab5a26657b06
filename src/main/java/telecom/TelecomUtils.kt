package telecom

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.TelecomManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Context helpers of the dialer side: telecom, permissions by code, toasts.
 */
object TelecomUtils {
    /** The runtime permission behind each permission code that the callers pass. */
    @JvmStatic
    fun permissionOf(code: Int): String = when (code) {
        // Codes not listed here, such as 4, 7, 8 and 11 to 13, throw. So does every helper below
        // that takes a code.
        1 -> Manifest.permission.READ_EXTERNAL_STORAGE
        2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        3 -> Manifest.permission.CAMERA
        5 -> Manifest.permission.READ_CONTACTS
        6 -> Manifest.permission.WRITE_CONTACTS
        9 -> Manifest.permission.CALL_PHONE
        10 -> Manifest.permission.READ_CALL_LOG
        14 -> Manifest.permission.SEND_SMS
        15 -> Manifest.permission.READ_PHONE_STATE
        else -> throw IllegalArgumentException("permission code $code")
    }

    @JvmStatic
    fun hasPermission(context: Context, code: Int): Boolean =
        ContextCompat.checkSelfPermission(context, permissionOf(code)) == PackageManager.PERMISSION_GRANTED

    /**
     * Both checkPermission and ensurePermission only check; neither one asks the user.
     */
    @JvmStatic
    fun checkPermission(context: Context, code: Int): Boolean = hasPermission(context, code)

    @JvmStatic
    fun ensurePermission(context: Context, code: Int): Boolean = hasPermission(context, code)

    @JvmStatic
    fun getTelecomManager(context: Context): TelecomManager =
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    /**
     * Compares package names; a null default dialer package gives false.
     */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean =
        getTelecomManager(context).defaultDialerPackage == context.packageName

    /** Starts the intent, or tells the user that no app can handle it. */
    @JvmStatic
    fun launchIntent(context: Context, intent: Intent) {
        // ActivityNotFoundException must stay before Exception, or the general error toast would
        // replace the no-app message.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(context, R.string.no_app_found, Toast.LENGTH_SHORT)
        } catch (e: Exception) {
            showError(context, e)
        }
    }

    @JvmStatic
    fun showToast(context: Context, messageId: Int, length: Int) {
        Toast.makeText(context, messageId, length).show()
    }

    @JvmStatic
    fun showError(context: Context, error: Exception) {
        // The message includes error.toString(), that is, the class name and message.
        Toast.makeText(context, context.getString(R.string.an_error_occurred, error.toString()), Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun logError(context: Context, error: Exception) {
        // Only logs, tagged with the package name; nothing is shown.
        Log.e(context.packageName, "error", error)
    }

    /** The label of a phone number type (the custom [label] for a custom type), e.g. "Mobile". */
    @JvmStatic
    fun getPhoneTypeLabel(type: Int, context: Context, label: String?): String =
        android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.resources, type, label).toString()

    /** The dialer's storage settings (USB drive tree, path, partition). */
    @JvmStatic
    fun prefs(context: Context): app.storage.StoragePrefs = app.storage.StoragePrefs(context)

    /** The path of the USB (OTG) drive, "" when none was granted. */
    @JvmStatic
    fun getOtgPath(context: Context): String = prefs(context).otgPath

    /** Runs [task] on a background thread. */
    @JvmStatic
    fun dispatch(context: Context, task: Runnable) {
        // Starts a new thread on each call, with no pool. context is not used.
        Thread(task).start()
    }

    /** The numbers of the device's own SIMs, as far as the system tells them (none without permission). */
    @JvmStatic
    fun simNumbers(context: Context): ArrayList<String> {
        val numbers = ArrayList<String>()
        // A SecurityException ends the loop but keeps the numbers already found.
        try {
            val manager = context.getSystemService(android.telephony.SubscriptionManager::class.java)
            // If the service or its list is null, there are no numbers.
            for (info in manager?.activeSubscriptionInfoList.orEmpty()) {
                // From API 33 the number comes from getPhoneNumber, and on earlier versions from
                // the subscription info.
                val number = if (android.os.Build.VERSION.SDK_INT >= 33) manager!!.getPhoneNumber(info.subscriptionId) else info.number
                if (!number.isNullOrEmpty()) numbers.add(number)
            }
        } catch (e: SecurityException) {
        }
        return numbers
    }

    /** Whether [number] is one of [simNumbers]. */
    @JvmStatic
    fun isSimNumber(context: Context, number: String, simNumbers: List<String>): Boolean =
        simNumbers.any { android.telephony.PhoneNumberUtils.compare(it, number) }

    /** Queries [uri] and hands each row to [callback]; a failed query is logged and gives no rows. */
    @JvmStatic
    fun queryCursor(
        context: Context,
        uri: android.net.Uri,
        projection: Array<String>,
        selection: String?,
        selectionArgs: Array<String>?,
        callback: (android.database.Cursor) -> Unit
    ) {
        try {
            // use closes the cursor even when callback throws, and a null cursor gives no rows.
            // Errors from callback are caught too, after earlier rows were handled.
            context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                while (cursor.moveToNext()) callback(cursor)
            }
        } catch (e: Exception) {
            Log.e("TelecomUtils", "queryCursor $uri", e)
        }
    }

    /** The app's general settings (the commons config: password protection, sort order ...). */
    @JvmStatic
    fun baseConfig(context: Context): app.config.BaseConfig = app.config.BaseConfig(context)
}
