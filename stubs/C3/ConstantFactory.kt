// Stands in for firebase-components' lambda factories merged under this name: kind 10 gives its
// value.
package C3

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

class ConstantFactory<T>(@JvmField val kind: Int, private val value: T) : ComponentFactory<T> {
    override fun create(container: ComponentContainer): T = value
}
