// Stands in for the Google Mobile Ads SDK's client logger (renamed m4.i_2): messages go to the
// Android log under the tag "Ads".
package m4;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    /** Logs a warning with its cause. */
    public static void k(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }

    /** Logs an error with its cause. */
    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    /** Logs a warning with its cause. */
    public static void warn(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    /** Logs a message. */
    public static void h(String message) {
        Log.i("Ads", message);
    }
}
