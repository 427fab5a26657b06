// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served): a small working replacement
// that serves gs://<bucket>/<path> names from a local folder. The folder is the system property
// "firebase.storage.dir", else the environment variable FIREBASE_STORAGE_DIR, else "stubs/storage" under the
// working directory. The bucket part of a name is not used: every bucket is that one folder.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** Transfers start from the main looper, after the caller has added its listeners. */
    final Handler main = new Handler(Looper.getMainLooper());

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    File getRootFolder() {
        String dir = System.getProperty("firebase.storage.dir");
        if (dir == null || dir.isEmpty()) dir = System.getenv("FIREBASE_STORAGE_DIR");
        if (dir == null || dir.isEmpty()) dir = "stubs/storage";
        return new File(dir);
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || !fullUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        int slash = fullUrl.indexOf('/', 5);
        String bucket = slash < 0 ? fullUrl.substring(5) : fullUrl.substring(5, slash);
        String path = slash < 0 ? "" : fullUrl.substring(slash + 1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return new h_2(this, bucket, path);
    }

    /** The name under which the shrunk callers call getReferenceFromUrl. */
    public StorageReference e(String fullUrl) {
        return getReferenceFromUrl(fullUrl);
    }
}
