// Stand in for Play Billing's client connection internals (Play Billing is not served): a session
// whose state and logged messages are only kept.
package app.task2

class TaskMessage(@JvmField val code: Int)

object TaskConstants {
    @JvmField
    val defaultMessage = TaskMessage(6)
}

class TaskSession {
    @JvmField var state = 0
    @JvmField val sent = ArrayList<TaskMessage>()

    fun setState(state: Int) {
        this.state = state
    }

    fun sendMessage(requestCode: Int, eventId: Int, message: TaskMessage) {
        sent.add(message)
    }
}

class TaskHolder(@JvmField val session: TaskSession) {
    @JvmField var lastMessage: TaskMessage? = null

    fun dispatch(message: TaskMessage) {
        lastMessage = message
    }
}

/** The connection that app.task2.MultiTask's billing-override kind asks: its service binder, context and failure log. */
class SettingsBinder(@JvmField val context: android.content.Context, @JvmField var service: Any?) {
    @JvmField val failures = ArrayList<Int>()

    fun recordFailure(reason: Int, operation: Int, result: Any?) {
        failures.add(reason)
    }
}

/** The binder the billing service answers the override query on; the answer completes callback. */
class BillingOverrideCallback(@JvmField val callback: com.google.android.gms.internal.play_billing.l2_2) : android.os.Binder()

object BillingResults {
    @JvmField val SERVICE_ERROR = TaskMessage(-1)
}
