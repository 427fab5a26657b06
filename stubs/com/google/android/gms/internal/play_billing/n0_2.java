// Stands in for Play Billing's internal helper (renamed n0_2; Play Billing is not served): g logs
// a warning with its cause; f logs a warning; c reads the billing response code of a returned
// intent (a; 6, an error, when there is no intent). Others append their letters.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class n0_2 {
    private n0_2() {
    }

    public static void g(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response of a billing screen's result. */
    public static final class Response {
        public final int a;
        public final String b;

        Response(int code, String message) {
            a = code;
            b = message;
        }
    }

    public static Response c(android.content.Intent data, String tag) {
        if (data == null) {
            Log.w(tag, "Got null intent!");
            return new Response(6, "An internal error occurred.");
        }
        android.os.Bundle extras = data.getExtras();
        int code = extras == null ? 6 : extras.getInt("RESPONSE_CODE", 6);
        String message = extras == null ? "" : extras.getString("DEBUG_MESSAGE", "");
        return new Response(code, message);
    }
}
