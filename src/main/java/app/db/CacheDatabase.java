package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache database; db holds the handle once one is opened.
 */
public final class CacheDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase db;

    public CacheDatabase(Context context) {
        // Version 1 with no cursor factory. A higher version would call onUpgrade, which does
        // nothing.
        super(context, "cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
