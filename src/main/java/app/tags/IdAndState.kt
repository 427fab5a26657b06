/*
 * Pairs a work id with an integer state; two instances are equal when both fields match, and
 * toString names the state through WorkInfo.State, indexed by state minus one.
 */
package app.tags

import androidx.work.WorkInfo

class IdAndState {
    @JvmField
    var workId: String? = null

    @JvmField
    var state: Int = 0

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (!(if (other is app.tags.IdAndState) true else false)) return false

        val idAndState = other as app.tags.IdAndState
        return workId == idAndState.workId && state.toLong() == idAndState.state.toLong()
    }

    override fun hashCode(): Int {
        var result = workId!!.hashCode()
        result = 31 * result + (state - 1)
        return result
    }

    override fun toString(): String {
        // State 1 prints the first enum constant, 2 the second, and so on.
        return "IdAndState(id=" + workId + ", state=" + WorkInfo.State.values()[state - 1] + ")"
    }
}
