// Hands the private members of served library classes that app.core.TaggedAdapter's library kinds
// read on through reflection: firebase-common's FirebaseApp.checkNotDeleted.
package app.core

import com.google.firebase.FirebaseApp

private val checkNotDeletedMethod = FirebaseApp::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }

/** Throws when the app was deleted (FirebaseApp.checkNotDeleted, private there). */
fun FirebaseApp.checkNotDeleted() {
    try {
        checkNotDeletedMethod.invoke(this)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.cause ?: e
    }
}
