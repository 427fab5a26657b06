// Stands in for the analytics SDK's one-letter consent codes (Firebase Analytics is not served).
package analytics

object ConsentCodes {
    @JvmStatic
    fun fromCode(code: Char): ConsentStatus = when (code) {
        '+' -> ConsentStatus.POLICY
        '0' -> ConsentStatus.DENIED
        '1' -> ConsentStatus.GRANTED
        else -> ConsentStatus.UNINITIALIZED
    }
}
