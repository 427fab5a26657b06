package app.utils

import android.database.Cursor
import android.net.Uri

/** Cursor helpers of the document listings. */
object CursorUtils {
    /** The cursor of the children of [uri] in volume [rootId], as the listing reads it. */
    @JvmStatic
    fun wrap(rootId: String, uri: Uri, cursor: Cursor): Cursor = cursor
}
