// Stands in for Firebase App Check's logger (App Check is not served): its log tag.
package appcheck

class AppCheckLogger private constructor(@JvmField val tag: String) {
    companion object {
        @JvmField val INSTANCE = AppCheckLogger("FirebaseAppCheck")
    }
}
