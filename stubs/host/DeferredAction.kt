// Stands in for a shrunk library action posted for later (app.dispatch.TaskRunnable kind 17 runs it).
package host

abstract class DeferredAction {
    abstract fun run()

    companion object {
        @JvmStatic
        fun execute(action: DeferredAction) = action.run()
    }
}
