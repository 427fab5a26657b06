package org.priroto.phone.activities

import android.content.Intent
import app.dialer.actions.ActionRunner
import app.function.types.Callback
import app.storage.StorageHelpers
import telecom.TelecomUtils

/**
 * Makes [path] listable through the Storage Access Framework: with a tree already granted for its
 * volume [callback] gets true at once; else the tree picker opens (dialer ActionRunner kind 4) and
 * the granted tree is kept (with a lasting permission) before [callback] gets whether one was.
 */
fun SimpleActivity.handleSafAccess(path: String, callback: Callback) {
    // Any non-empty stored tree string for the path counts as access, and no picker opens.
    if (StorageHelpers.treeUriString(this, path).isNotEmpty()) {
        callback.apply2(true)
        return
    }
    // Set before the picker starts, so SimpleActivity.onActivityResult finds it when the answer
    // comes back.
    pendingTreeAccess = { uri ->
        if (uri != null) {
            // The persistable grant keeps read and write access to the tree after the app
            // restarts.
            contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // Stored per path, so the next call for this path returns true without a picker.
            StorageHelpers.setTreeUri(this, path, uri.toString())
        }
        callback.apply2(uri != null)
    }
    ActionRunner(4, this).invoke()
}

/** Lets the user pick where a new [mimeType] document named [fileName] goes; the pick comes back as [requestCode]. */
fun SimpleActivity.createDocument(fileName: String, mimeType: String, requestCode: Int) {
    // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams. EXTRA_TITLE
    // is only the suggested name, and the user may change it.
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType)
        .putExtra(Intent.EXTRA_TITLE, fileName)
    try {
        // This throws when no app handles ACTION_CREATE_DOCUMENT; the error is shown instead and
        // no result arrives.
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
        TelecomUtils.showError(this, e)
    }
}
