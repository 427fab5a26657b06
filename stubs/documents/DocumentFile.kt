// Stands in, under its renamed name, for androidx.documentfile's tree document (package-private
// TreeDocumentFile: context and document URI; kind 0 would be a single document, which holds no
// children). canWrite hands on to the served documentfile check.
package documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentsDoor

class DocumentFile(@JvmField val context: Context, @JvmField val uri: Uri) {
    @JvmField
    val kind: Int = 1

    fun getUri(): Uri = uri

    fun canWrite(): Boolean = DocumentsDoor.canWrite(context, uri)
}
