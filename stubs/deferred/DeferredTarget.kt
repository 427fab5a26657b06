// Stands in for a shrunk library target of a deferred call (app.dispatch.TaskRunnable kind 26 runs it).
package deferred

abstract class DeferredTarget {
    abstract fun run()

    companion object {
        @JvmStatic
        fun runDeferred(target: DeferredTarget) = target.run()
    }
}
