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
