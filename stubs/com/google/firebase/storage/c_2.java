// Stand-in for the shrunk name of Firebase Storage's FileDownloadTask.TaskSnapshot (firebase-storage is not
// served): b is the count of bytes copied so far, c the task, whose field p holds the file's full size.
package com.google.firebase.storage;

public class c_2 {
    public final long b;
    public final FileDownloadTask c;

    c_2(long bytesTransferred, FileDownloadTask task) {
        this.b = bytesTransferred;
        this.c = task;
    }
}
