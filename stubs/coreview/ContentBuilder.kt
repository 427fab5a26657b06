// Stands in for the renamed content-info builder interface of the served androidx.core.
package coreview

import android.net.Uri
import android.os.Bundle

interface ContentBuilder {
    fun build(): ContentInfoData
    fun setLinkUri(uri: Uri?)
    fun setExtras(bundle: Bundle?)
    fun setFlags(flags: Int)
}
