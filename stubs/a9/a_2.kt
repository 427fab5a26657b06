// Stands in for a shrunk class that nothing else in the tree names: app.dispatch.FunctionAdapter
// kind 21 is a bound reference that switches its flag off with b(false).
package a9

class a_2 {
    var enabled = true
        private set

    fun b(enabled: Boolean) {
        this.enabled = enabled
    }
}
