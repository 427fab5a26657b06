package dialer.keypad

/**
 * Both fields are mutable, so a copy kept as a map or set key can stop matching after a change.
 */
data class KeypadConfig(
    var textColor: Int,
    var keyCapMap: Map<Char, Int>
)
