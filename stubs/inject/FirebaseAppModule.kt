// Stands in for a Firebase component module (not served) holding the app it was made for.
package inject

class FirebaseAppModule(@JvmField val firebaseApp: Any?)
