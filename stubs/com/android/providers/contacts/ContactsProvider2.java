/*
 * Keeps a flat version of the system schema: the data view joins each data row with its raw
 * contact and a name looked up per contact, and no contacts table or aggregation exists. The
 * system provider, by contrast, requires READ_CONTACTS or WRITE_CONTACTS permission on its calls.
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for the Android system's contacts and call-log providers, which Robolectric (the app's
 * host here) does not have. One in-memory SQLite database answers the authorities
 * "com.android.contacts" and "call_log": raw_contacts, data (with display_name, starred and the
 * photo columns of the row's contact), data/phones and calls (honouring the "limit" query
 * parameter). Rows are input: a test or the start inserts them through the ContentResolver.
 * A contact's photo is a data row of mimetype vnd.android.cursor.item/photo with the image bytes in
 * data15, as on the system; contacts/<id>/photo queries that row and contacts/<id>/display_photo
 * opens its bytes for reading (ContactsContract.Contacts.openContactPhotoInputStream reads both).
 * Register with Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log").
 */
public class ContactsProvider2 extends ContentProvider {
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String PHOTO = "vnd.android.cursor.item/photo";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " account_name TEXT, account_type TEXT, starred INTEGER DEFAULT 0, custom_ringtone TEXT,"
                + " photo_uri TEXT, photo_thumb_uri TEXT, lookup TEXT)");
        db.execSQL("CREATE TABLE data_rows (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                + " mimetype TEXT, is_primary INTEGER DEFAULT 0, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT,"
                + " data5 TEXT, data6 TEXT, data15 BLOB)");
        db.execSQL("CREATE VIEW data AS SELECT d.*, r.contact_id, r.account_name, r.account_type, r.starred,"
                + " r.custom_ringtone, r.photo_uri, r.photo_thumb_uri, r.lookup, (SELECT n.data1 FROM data_rows n"
                + " JOIN raw_contacts nr ON n.raw_contact_id = nr._id WHERE nr.contact_id = r.contact_id AND"
                + " n.mimetype = '" + NAME + "' LIMIT 1) AS display_name"
                + " FROM data_rows d JOIN raw_contacts r ON d.raw_contact_id = r._id");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
                + " photo_uri TEXT, date INTEGER, duration INTEGER DEFAULT 0, type INTEGER, subscription_id TEXT)");
        return true;
    }

    /** The table a URI names: raw_contacts, data, data/phones (phone rows only), contacts/<id>/photo or calls. */
    private String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        String first = path.isEmpty() ? "" : path.get(0);
        switch (first) {
            case "raw_contacts":
            case "calls":
                return first;
            case "data":
                return path.size() > 1 && path.get(1).equals("phones") ? "phones" : "data";
            case "phone_lookup":
                return "phone_lookup";
            case "contacts":
                if (path.size() == 3 && path.get(2).equals("photo")) {
                    return "photo";
                }
                throw new IllegalArgumentException("Unknown URI " + uri);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table.equals("phones") || table.equals("phone_lookup") || table.equals("photo")
                ? "data" : table);
        if (table.equals("phones")) {
            builder.appendWhere("mimetype = '" + PHONE + "'");
        }
        // Compares the exact digits after stripping spaces, dashes and brackets, and returns data
        // rows. The system's PhoneLookup matches numbers loosely and returns one row per contact.
        if (table.equals("phone_lookup")) {
            // The number's digits (and +) against the phone rows' digits: "555-1234" finds "5551234".
            builder.appendWhere("mimetype = '" + PHONE + "' AND REPLACE(REPLACE(REPLACE(REPLACE(data1, ' ', ''),"
                    + " '-', ''), '(', ''), ')', '') = ");
            builder.appendWhereEscapeString(android.telephony.PhoneNumberUtils.normalizeNumber(uri.getLastPathSegment()));
        }
        if (table.equals("photo")) {
            selection = DatabaseUtils.concatenateWhere(selection, "mimetype = ? AND contact_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[]{PHOTO, uri.getPathSegments().get(1)});
        }
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder,
                uri.getQueryParameter("limit"));
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ContentValues row = new ContentValues(values);
        if (table.equals("phones")) {
            row.put("mimetype", PHONE);
        }
        long id = db.insertOrThrow(table.equals("data") || table.equals("phones") ? "data_rows" : table, null, row);
        // Each new raw contact becomes its own contact unless the caller gives contact_id. On the
        // system, aggregation sets contact_id, and callers cannot write it.
        if (table.equals("raw_contacts") && !values.containsKey("contact_id")) {
            ContentValues contact = new ContentValues();
            contact.put("contact_id", id);
            db.update("raw_contacts", contact, "_id = ?", new String[]{String.valueOf(id)});
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        int count = db.update(table.equals("data") || table.equals("phones") ? "data_rows" : table, values,
                selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        int count = db.delete(table.equals("data") || table.equals("phones") ? "data_rows" : table, selection,
                selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** contacts/<id>/display_photo: the contact's photo bytes, through a file in the cache folder. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        // Serves the data15 bytes. On the system, data15 holds only the thumbnail, and
        // display_photo reads a separate full-size photo file.
        if (path.size() == 3 && path.get(0).equals("contacts") && path.get(2).equals("display_photo")) {
            try (Cursor photo = query(uri.buildUpon().path("/contacts/" + path.get(1) + "/photo").build(),
                    new String[]{"data15"}, null, null, null)) {
                if (photo.moveToFirst() && photo.getBlob(0) != null) {
                    File file = new File(getContext().getCacheDir(), "display_photo_" + path.get(1));
                    Files.write(file.toPath(), photo.getBlob(0));
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }
        throw new FileNotFoundException("No photo at " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
