// Hands the internal members of the served Compose UI 1.7.7 and androidx.collection classes that
// app.dispatch.FunctionAdapter's focus kind reads on through reflection: a modifier node's kind set
// (J), its children's kind set (K) and its child (M_3), a delegating node's delegate (V), a focus
// target's invalidateFocus (F0), and a scatter set's control bytes (a) and slots (b).
package app.dispatch

import androidx.collection.ScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.node.DelegatingNode

private val kindSet = Modifier.Node::class.java.getMethod("getKindSet\$ui_release")
private val childKindSet = Modifier.Node::class.java.getMethod("getAggregateChildKindSet\$ui_release")
private val child = Modifier.Node::class.java.getMethod("getChild\$ui_release")
private val delegate = DelegatingNode::class.java.getMethod("getDelegate\$ui_release")
private val invalidateFocus = Class.forName("androidx.compose.ui.focus.FocusTargetNode").getMethod("invalidateFocus\$ui_release")
private val metadata = ScatterSet::class.java.getDeclaredField("metadata").apply { isAccessible = true }
private val elements = ScatterSet::class.java.getDeclaredField("elements").apply { isAccessible = true }

val Modifier.Node.J: Int get() = kindSet.invoke(this) as Int
val Modifier.Node.K: Int get() = childKindSet.invoke(this) as Int
val Modifier.Node.M_3: Modifier.Node? get() = child.invoke(this) as Modifier.Node?
val DelegatingNode.V: Modifier.Node? get() = delegate.invoke(this) as Modifier.Node?

fun FocusTargetModifierNode.F0() {
    invalidateFocus.invoke(this)
}

val ScatterSet<*>.a: LongArray get() = metadata.get(this) as LongArray

@Suppress("UNCHECKED_CAST")
val ScatterSet<*>.b: Array<Any?> get() = elements.get(this) as Array<Any?>
