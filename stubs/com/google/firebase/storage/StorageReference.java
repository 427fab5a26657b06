// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): names a file or folder of
// the local folder that FirebaseStorage serves; downloads copy the file, lists read the folder. The one-letter
// members are the names under which the shrunk callers call the same methods.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    final FirebaseStorage storage;
    final String bucket;
    final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    File localFile() {
        return new File(storage.getRootFolder(), path);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String b() {
        return getName();
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(this, destinationFile);
        task.queue();
        return task;
    }

    public FileDownloadTask a(File destinationFile) {
        return getFile(destinationFile);
    }

    /** Lists the files (items) and sub-folders (prefixes) directly inside this folder, by name. */
    public Task<ListResult> listAll() {
        TaskCompletionSource<ListResult> source = new TaskCompletionSource<>();
        storage.main.post(() -> {
            File root = storage.getRootFolder();
            if (!root.isDirectory()) {
                source.setException(new FileNotFoundException("Storage folder not found: " + root));
                return;
            }
            File[] children = localFile().listFiles();
            List<StorageReference> items = new ArrayList<>();
            List<StorageReference> prefixes = new ArrayList<>();
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    StorageReference ref = new h_2(storage, bucket, path.isEmpty() ? child.getName() : path + "/" + child.getName());
                    (child.isDirectory() ? prefixes : items).add(ref);
                }
            }
            source.setResult(new g_2(items, prefixes));
        });
        return source.getTask();
    }

    public Task<ListResult> c() {
        return listAll();
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
