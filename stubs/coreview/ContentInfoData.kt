// Stands in for the renamed content info of the served androidx.core.
package coreview

import content.ContentInfoImpl

class ContentInfoData(@JvmField val impl: ContentInfoImpl)
