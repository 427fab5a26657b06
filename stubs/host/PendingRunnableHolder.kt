// Stands in for the shrunk holder of a posted runnable (app.dispatch.TaskRunnable kind 16 runs it once).
package host

class PendingRunnableHolder {
    @JvmField var pendingRunnable: Runnable? = null
}
