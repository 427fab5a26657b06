package models

/** One call of an imported call history: number, CallLog type, start time (ms), duration (s), name. */
class RecentCall(
    @JvmField val number: String,
    @JvmField val type: Int,
    @JvmField val date: Long,
    @JvmField val duration: Int,
    @JvmField val name: String,
)
