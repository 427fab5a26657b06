// Stand-in for the shrunk name under which the app's code reaches Firebase Storage's FirebaseStorage.getInstance()
// (firebase-storage is not served; see FirebaseStorage).
package com.google.firebase.storage;

public final class e_2 {
    private e_2() {
    }

    public static FirebaseStorage a() {
        return FirebaseStorage.getInstance();
    }
}
