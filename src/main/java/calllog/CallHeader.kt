package calllog

/** The day header above the calls of that day (its time in ms). */
class CallHeader(@JvmField val timestamp: Long) : CallItem
