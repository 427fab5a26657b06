// Stands in for the system's blocked-number provider (authority com.android.blockednumber), which
// Robolectric does not have: the start and the tests register it. It keeps the rows of
// BlockedNumberContract.BlockedNumbers in an in-memory SQLite table.
package com.android.providers.blockednumber;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BlockedNumberContract.BlockedNumbers;

/**
 * Any caller can read and write here. The system provider throws SecurityException to callers that
 * are not allowed to block numbers.
 */
public class BlockedNumberProvider extends ContentProvider {
    private static final String TABLE = "blocked";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (" + BlockedNumbers.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " TEXT NOT NULL UNIQUE, " + BlockedNumbers.COLUMN_E164_NUMBER + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null || values.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER) == null) {
            throw new IllegalArgumentException("Missing " + BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        }
        long id = db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return id == -1 ? null : ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLE, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update is not supported.");
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type, while the system provider returns BlockedNumbers.CONTENT_TYPE or
        // CONTENT_ITEM_TYPE.
        return null;
    }

    /** A uri ending in a row id selects that row (and the given selection, if any). */
    private static String where(Uri uri, String selection) {
        if (!isRow(uri)) return selection;
        String byId = BlockedNumbers.COLUMN_ID + " = ?";
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) return selectionArgs;
        String id = uri.getLastPathSegment();
        if (selectionArgs == null) return new String[]{id};
        String[] all = java.util.Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        all[selectionArgs.length] = id;
        return all;
    }

    private static boolean isRow(Uri uri) {
        return uri.getPathSegments().size() > 1;
    }
}
