// Stands in for firebase-common's LibraryVersionComponent.fromContext factory (a lambda there):
// kind 7 reads the library's version from the container's context.
package E6

import android.content.Context
import app.delegate.VersionInfo
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent

class ContextVersionFactory(
    private val name: String,
    @JvmField val kind: Int,
    private val extractor: LibraryVersionComponent.VersionExtractor<Context>
) : ComponentFactory<VersionInfo> {
    override fun create(container: ComponentContainer): VersionInfo =
        VersionInfo(name, extractor.extract(container.get(Context::class.java)))
}
