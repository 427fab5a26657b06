// Stand-in for Firebase Storage's FileDownloadTask (firebase-storage is not served): copies the named file of the
// local storage folder to the destination in 8 KiB steps, telling the progress listeners after each step. A name
// with no file behind it fails with FileNotFoundException. p is the full size under the shrunk callers' name.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask extends o_2<c_2> {
    private final StorageReference reference;
    private final File destination;
    public long p = -1;

    FileDownloadTask(StorageReference reference, File destination) {
        super(reference.storage);
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    public void w() {
        File source = reference.localFile();
        if (!source.isFile()) {
            // The library fails with a StorageException here, while this stub fails with the bare
            // FileNotFoundException.
            fail(new FileNotFoundException("Object does not exist at location: " + reference));
            return;
        }
        p = source.length();
        long copied = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                copied += n;
                progress(new c_2(copied, this));
            }
        } catch (IOException e) {
            fail(e);
            return;
        }
        succeed(new c_2(copied, this));
    }
}
