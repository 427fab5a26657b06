/*
 * Both kinds of this function object ignore their argument; the companion holds one shared
 * instance per kind.
 */
package g0

class m_2(@JvmField val H: Int) : (l) -> Unit {
    override fun invoke(p: l) {
        when (H) {
            0 -> { }
            else -> { }
        }
    }

    companion object {
        @JvmField
        val I = m_2(0)

        @JvmField
        val J = m_2(1)
    }
}
