// Stand-in for Firebase Storage's OnProgressListener (firebase-storage is not served): told each time a
// transfer has moved more bytes.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
