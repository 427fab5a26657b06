// Stand-in for the shrunk name of Firebase Storage's ListResult (firebase-storage is not served): the lists the
// stand-in makes are of this type, so callers may cast a listing to it.
package com.google.firebase.storage;

import java.util.List;

public class g_2 extends ListResult {
    g_2(List<StorageReference> items, List<StorageReference> prefixes) {
        super(items, prefixes);
    }
}
