package android.support.v4.media.session;

import android.database.Cursor;

import app.ads.AdProvider;

/**
 * A merged static holder of the app's code (see RENAMES.txt): a is the app's ad manager, created
 * by BaseActivity on first use and cleared when the app terminates. Other members are appended by
 * the areas that call them.
 */
public final class a_2 {
    public static AdProvider a;

    private a_2() {
    }

    /** The int value of a cursor column (commons getIntValue). */
    public static int m(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndex(key));
    }

    /** The long value of a cursor column (commons getLongValue). */
    public static long n(Cursor cursor, String key) {
        return cursor.getLong(cursor.getColumnIndex(key));
    }

    /** The text of a cursor column, null when the column is null (commons getStringValue). */
    public static String p(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndex(key));
    }
}
