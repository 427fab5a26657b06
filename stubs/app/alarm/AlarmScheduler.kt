// Stands in for the analytics measurement alarm (Firebase Analytics is not served): schedules nothing.
package app.alarm

class AlarmScheduler(@JvmField val helper: Any?) {
    fun schedule(exact: Boolean, wakeUp: Boolean, delayMillis: Long) {}
}
