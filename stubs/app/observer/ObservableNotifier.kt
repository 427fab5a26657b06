// Stands in for a shrunk library view whose posted step hides it and refreshes it
// (app.task.TaskRunnable kind 6).
package app.observer

abstract class ObservableNotifier {
    @JvmField var visible = false
    abstract fun refresh()
}
