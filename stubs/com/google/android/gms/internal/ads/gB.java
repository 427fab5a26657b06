// Stands in for the Google Mobile Ads SDK's internal logger (renamed gB): l(message, cause) logs an
// error under the tag "Ads"; t(line, keepPunctuation) splits a line into words, b(word) hashes one.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class gB {
    private gB() {
    }

    public static void l(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    public static String[] t(String line, boolean keepPunctuation) {
        String text = keepPunctuation ? line : line.replaceAll("[\\p{Punct}]", " ");
        String trimmed = text.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    public static int b(String word) {
        return word.hashCode();
    }
}
