// Stands in for firebase-components' CycleDetector.ComponentNode (private in the served library):
// a component of the graph with the nodes it depends on and the nodes that depend on it.
package components

import com.google.firebase.components.Component

class ComponentNode(@JvmField val component: Component<*>) {
    @JvmField val dependencies = HashSet<ComponentNode>()
    @JvmField val dependents = HashSet<ComponentNode>()
}
