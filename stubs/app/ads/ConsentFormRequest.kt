// Stand in for the consent SDK's load-form request and its result callback (UMP is not served):
// app.task.TaskRunnable kind 14 loads the form for request.host and completes the callback.
package app.ads

class AdTarget

class AdRequest(@JvmField val host: Any?, @JvmField val adTarget: Any?)

class AdResultCallback(@JvmField val tag: AdTarget?) {
    @JvmField var result: Any? = null
    @JvmField var completed = false

    fun complete(value: Any?) {
        result = value
        completed = true
    }
}
