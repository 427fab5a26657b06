// Stand-in for Firebase Storage's ListResult (firebase-storage is not served): the files and sub-folders of a
// listed folder. Field b is the item list under the name the shrunk callers read.
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    public final List<StorageReference> b;
    final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.b = items;
        this.prefixes = prefixes;
    }

    public List<StorageReference> getItems() {
        return b;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }
}
