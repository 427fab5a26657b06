// Stand-ins for Mobile Ads SDK internal helpers (the SDK is not served): its logger, a digest of a
// text (hex; null when the algorithm is missing) and the JSON body of a logged request.
package adutil

import android.util.JsonWriter
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AdLogger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("Ads", message)
    }

    @JvmStatic
    fun warn(message: String, cause: Throwable?) {
        Log.w("Ads", message, cause)
    }

    @JvmStatic
    fun logError(message: String, cause: Throwable?) {
        Log.e("Ads", message, cause)
    }
}

object DigestUtils {
    @JvmStatic
    fun digest(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}

interface JsonPayload {
    fun writeBodyParams(jsonWriter: JsonWriter)
}
