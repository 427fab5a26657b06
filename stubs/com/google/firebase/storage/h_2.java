// Stand-in for the shrunk name of Firebase Storage's StorageReference (firebase-storage is not served): the
// references the stand-in makes are of this type, so callers may cast list items to it.
package com.google.firebase.storage;

public class h_2 extends StorageReference {
    h_2(FirebaseStorage storage, String bucket, String path) {
        super(storage, bucket, path);
    }
}
