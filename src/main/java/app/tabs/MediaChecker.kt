package app.tabs

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile as ServedDocumentFile
import app.storage.StorageHelpers
import com.rendanex.myphotodialer.dialcolor.R
import documents.DocumentFile
import java.io.File

/**
 * Whether a file path already holds a file; and the storage-access documents of paths that only a
 * granted document tree reaches (DocumentWriter): Android/data paths and other volumes.
 */
object MediaChecker {
    @JvmStatic
    fun exists(context: Context, path: String): Boolean = File(path).exists()

    /** The document URI of [path] in its granted tree. */
    @JvmStatic
    fun getRootUri(context: Context, path: String): Uri = Uri.parse(StorageHelpers.createSafDocumentUri(context, path))

    /** Whether [path]'s document exists in its granted tree. */
    @JvmStatic
    fun hasDocument(context: Context, path: String): Boolean {
        val uri = StorageHelpers.createSafDocumentUri(context, path)
        // No granted tree for the volume means no document.
        if (uri.isEmpty()) return false
        // Any provider error counts as absent instead of propagating.
        return try {
            context.contentResolver.query(Uri.parse(uri), arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
                ?.use { it.moveToFirst() } ?: false
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getTreeUriString(context: Context, path: String): String = StorageHelpers.treeUriString(context, path)

    @JvmStatic
    fun getDocumentId(context: Context, path: String): String = StorageHelpers.documentId(context, path)

    /** Creates the folder [path] in its granted tree (its parent first when missing). */
    @JvmStatic
    fun ensureDocument(context: Context, path: String) {
        // e.g. "/a/b/c" has parent "/a/b". Recursion stops when the parent is "" or the path has
        // no slash.
        val parent = path.substringBeforeLast('/')
        if (parent.isEmpty() || parent == path) return
        // Missing ancestors are created first, top down, because createDocument needs an existing
        // parent.
        if (!hasDocument(context, parent)) ensureDocument(context, parent)
        // The tree is found from the child path; parent and child are on the same volume, so it is
        // the same tree.
        val tree = Uri.parse(getTreeUriString(context, path))
        val parentUri = DocumentsContract.buildDocumentUriUsingTree(tree, getDocumentId(context, parent))
        // Creates a folder named after the last path segment.
        DocumentsContract.createDocument(context.contentResolver, parentUri, DocumentsContract.Document.MIME_TYPE_DIR, path.substringAfterLast('/'))
    }

    /** The document of [path] on a volume reached through its granted tree, or null. */
    @JvmStatic
    fun findDocumentFile(context: Context, path: String): DocumentFile? {
        val tree = getTreeUriString(context, path)
        // Without a granted tree there is nothing to walk.
        if (tree.isEmpty()) return null
        var document = ServedDocumentFile.fromTreeUri(context, Uri.parse(tree))
        // Walks one segment at a time from the tree root; once a segment is missing, the rest
        // stays null.
        val inside = path.removePrefix(StorageHelpers.rootPath(context, path)).trim('/')
        if (inside.isNotEmpty()) {
            for (part in inside.split('/')) document = document?.findFile(part)
        }
        return document?.let { DocumentFile(context, it.uri) }
    }

    /** [path] could not be written: its volume's tree grant is forgotten and the user is told. */
    @JvmStatic
    fun removeDocument(context: Context, path: String) {
        // Storing "" drops this volume's grant, so treeUriString reports none afterwards.
        StorageHelpers.setTreeUri(context, path, "")
        Toast.makeText(context, context.getString(R.string.could_not_create_file, path), Toast.LENGTH_LONG).show()
    }
}
