package calllog

/** A row of the recents list: a day header or a call. */
sealed interface CallItem
