package app.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import app.config.BaseConfig

/**
 * Storage paths and their Storage Access Framework documents. A volume is "primary" (internal
 * storage) or the id under /storage; a folder granted through the document tree picker is kept as
 * "tree_uri_<volume>" in the dialer settings. On Android 11+ the Android/data and Android/obb
 * folders can only be listed through such a tree.
 */
object StorageHelpers {
    /**
     * A trailing slash is trimmed so prefix checks line up, e.g. "/storage/emulated/0/" becomes
     * "/storage/emulated/0".
     */
    private val internalPath: String
        get() = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    /**
     * A path under internal storage is "primary"; otherwise the first segment after /storage/,
     * e.g. "/storage/1A2B-3C4D/DCIM" gives "1A2B-3C4D". A path outside /storage, such as
     * "/sdcard/x", gives "".
     */
    @JvmStatic
    fun storageRootId(context: Context, path: String): String =
        if (path.startsWith(internalPath)) "primary" else path.removePrefix("/storage/").substringBefore('/')

    /** The base folder of the volume that holds [path]. */
    @JvmStatic
    fun rootPath(context: Context, path: String): String {
        val id = storageRootId(context, path)
        // Inverse of storageRootId for paths under /storage or internal storage.
        return if (id == "primary") internalPath else "/storage/$id"
    }

    /**
     * Empty string when no tree has been granted for this volume.
     */
    @JvmStatic
    fun treeUriString(context: Context, path: String): String =
        BaseConfig(context).sharedPrefs.getString("tree_uri_" + storageRootId(context, path), "") ?: ""

    @JvmStatic
    fun setTreeUri(context: Context, path: String, uri: String) {
        // Storing "" makes treeUriString report no grant for the volume (see
        // MediaChecker.removeDocument).
        BaseConfig(context).sharedPrefs.edit().putString("tree_uri_" + storageRootId(context, path), uri).apply()
    }

    /** The document id of [path]: "<volume>:<path inside the volume>". */
    @JvmStatic
    fun documentId(context: Context, path: String): String =
        storageRootId(context, path) + ":" + path.removePrefix(rootPath(context, path)).trim('/')

    @JvmStatic
    fun documentSize(context: Context, treeUri: Uri, documentId: String): Long {
        val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
        context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_SIZE), null, null, null)?.use {
            // Only the first row is read; no row or a null cursor falls through to 0.
            if (it.moveToFirst()) return it.getLong(0)
        }
        // A document the provider cannot find also gives 0, the same as an empty file.
        return 0L
    }

    /** The children of a tree document, hidden ones (".name") only with [showHidden]. */
    @JvmStatic
    fun childrenCount(context: Context, rootId: String, treeUri: Uri, documentId: String, showHidden: Boolean): Int {
        val uri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)
        var count = 0
        context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use {
            while (it.moveToNext()) {
                // A null name counts as visible, since only a leading dot hides an entry.
                if (showHidden || it.getString(0)?.startsWith(".") != true) count++
            }
        }
        return count
    }

    /** Android 11+ lists Android/data and Android/obb only through a granted document tree. */
    @JvmStatic
    fun needsSafAccess(context: Context, path: String): Boolean {
        // Below API 30 these folders can be listed directly.
        if (Build.VERSION.SDK_INT < 30) return false
        val inside = path.removePrefix(rootPath(context, path)).trim('/')
        // The exact folder or something inside it; the slash keeps "Android/database" from
        // matching.
        return inside == "Android/data" || inside.startsWith("Android/data/") ||
            inside == "Android/obb" || inside.startsWith("Android/obb/")
    }

    @JvmStatic
    fun isPathOnOtg(context: Context, path: String): Boolean {
        val otgPath = StoragePrefs(context).otgPath
        // An empty otgPath would prefix every path, so empty means no OTG drive.
        return otgPath.isNotEmpty() && path.startsWith(otgPath)
    }

    /**
     * With no stored tree this parses "" into an empty Uri.
     */
    @JvmStatic
    fun getSafTreeUri(context: Context, path: String): Uri = Uri.parse(treeUriString(context, path))

    /** The document URI of [path] in its granted tree, or "" without a tree. */
    @JvmStatic
    fun createSafDocumentUri(context: Context, path: String): String {
        val tree = treeUriString(context, path)
        if (tree.isEmpty()) return ""
        // For example, "/storage/emulated/0/Android/data/x" becomes the document id
        // "primary:Android/data/x" in the volume's tree.
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(tree), documentId(context, path)).toString()
    }

    @JvmStatic
    fun getSafDocumentId(context: Context, path: String): String = documentId(context, path)

    /**
     * The volume id before ':' passes through storageRootId unchanged, e.g. "primary:DCIM" gives
     * "primary".
     */
    @JvmStatic
    fun getSafChildrenCount(context: Context, treeUri: Uri, documentUri: Uri, documentId: String, showHidden: Boolean): Int =
        childrenCount(context, storageRootId(context, documentId.substringBefore(':')), treeUri, documentId, showHidden)
}
