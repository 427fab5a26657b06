// Stands in for a shrunk library work item run later (app.dispatch.TaskRunnable kind 7 runs it).
package pending

abstract class PendingWork {
    abstract fun run()

    companion object {
        @JvmStatic
        fun execute(work: PendingWork) = work.run()
    }
}
