package com.google.android.gms.internal.measurement;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Static helpers that the callers reach under one merged name.
 */
public final class U1_2 {
    private U1_2() {
    }

    /** Finds the child of rootView with the given id, or null. */
    public static <T extends View> T i(int id, View rootView) {
        // Only views under rootView are searched. Returns null when none has the id.
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The form in which phone numbers are compared: the last 9 digits of the normalized number. */
    public static String G(String number) {
        String normalized = android.telephony.PhoneNumberUtils.normalizeNumber(number);
        // "+1 555 123 4567" normalizes to "+15551234567", which gives "551234567". The same number
        // with or without a country code then compares equal. Numbers of nine digits or fewer are
        // kept whole. Any two numbers ending in the same nine digits count as one.
        return normalized.substring(Math.max(0, normalized.length() - 9));
    }

    /** The base folder of the storage volume that holds path (internal storage or /storage/id). */
    public static String j(android.content.Context context, String path) {
        return app.storage.StorageHelpers.rootPath(context, path);
    }

    /** The number with everything but digits and a leading '+' removed (PhoneNumberUtils.normalizeNumber). */
    public static String y(String number) {
        return android.telephony.PhoneNumberUtils.normalizeNumber(number);
    }

    /** The folder that holds [path] (commons getParentPath). */
    public static String q(String path) {
        int slash = path.lastIndexOf('/');
        // "/a/b" gives "/a". A path with no slash, or with only a leading one like "/a", gives
        // "/".
        return slash > 0 ? path.substring(0, slash) : "/";
    }

    /** The MIME type of [path]'s extension, "" when unknown (commons getMimeType). */
    public static String p(String path) {
        // A path with no dot uses the whole path as the extension. Lowercasing with ROOT lets
        // "JPG" match "jpg" under every locale.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "";
    }

    /** The file name of [path] (commons getFilenameFromPath). */
    public static String m(String path) {
        // A path with no slash is returned whole.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** text without its accents, as the letter of a fast-scroll index ("É" gives "E"). */
    public static String z(String text) {
        // NFD splits "É" into "E" plus a combining accent, which the pattern then removes.
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
