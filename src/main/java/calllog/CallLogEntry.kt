package calllog

/**
 * One row of the call log as the recents list shows it. type is CallLog.Calls.TYPE, subId the SIM
 * slot (-1 unknown); groupedCalls holds the calls merged into this row, or null.
 */
class CallLogEntry(
    @JvmField val id: Int,
    @JvmField var number: String,
    @JvmField var name: String,
    @JvmField var photoUri: String,
    @JvmField val date: Long,
    @JvmField val duration: Int,
    @JvmField val type: Int,
    @JvmField val subId: Int,
    @JvmField var contactNumber: String,
    @JvmField var numberLabel: String,
    @JvmField val isPrivate: Boolean,
    @JvmField var groupedCalls: ArrayList<CallLogEntry>?
) : CallItem
