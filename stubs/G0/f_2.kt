// Stands in for Compose UI's DelegatableNodeKt walking helpers (private in the served ui 1.7.7):
// f = pop a node off the stack (null when there is none), b = push a node's layout children; both
// hand on to the library through reflection.
package G0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

object f_2 {
    private val helpers = Class.forName("androidx.compose.ui.node.DelegatableNodeKt")
    private val pop = helpers.getMethod("access\$pop", MutableVector::class.java)
    private val addLayoutNodeChildren =
        helpers.getMethod("access\$addLayoutNodeChildren", MutableVector::class.java, Modifier.Node::class.java)

    @JvmStatic
    fun f(stack: MutableVector<Modifier.Node>?): Modifier.Node? = pop.invoke(null, stack) as Modifier.Node?

    @JvmStatic
    fun b(branches: MutableVector<Modifier.Node>, node: Modifier.Node) {
        addLayoutNodeChildren.invoke(null, branches, node)
    }
}
