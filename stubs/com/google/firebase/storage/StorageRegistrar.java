// Stand-in for Firebase Storage's component registrar (firebase-storage is not served), on the served
// firebase-components API: it offers the one FirebaseStorage; a(registrar, container) is the shrunk name of its
// factory.
package com.google.firebase.storage;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class StorageRegistrar implements ComponentRegistrar {
    public static FirebaseStorage a(StorageRegistrar registrar, ComponentContainer container) {
        return FirebaseStorage.getInstance();
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseStorage.class).factory(c -> a(this, c)).build());
    }
}
