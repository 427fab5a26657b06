// Stands in for firebase-common's LibraryVersion (package-private there): a library's name and
// version, as platform info components publish them.
package app.delegate

class VersionInfo(@JvmField val libraryName: String, @JvmField val version: String)
