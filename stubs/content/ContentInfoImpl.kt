// Stands in for the renamed platform-backed content info of the served androidx.core.
package content

import android.view.ContentInfo

class ContentInfoImpl(@JvmField val info: ContentInfo)
