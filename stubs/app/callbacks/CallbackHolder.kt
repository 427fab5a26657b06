// Stands in for a shrunk library holder of a callback that a posted step runs under its lock
// (app.task.TaskRunnable kind 22).
package app.callbacks

class CallbackHolder {
    @JvmField val lock = Any()
    @JvmField var callback: (() -> Any?)? = null
}
