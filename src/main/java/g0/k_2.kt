package g0

/** Yields the ids of [source]: those below its lower bound, then the set bits of both 64-bit words. */
@Suppress("FunctionName")
internal suspend fun SequenceScope<Int>.k_2(
    source: l,
) {
    // Ids from K come first, then the lower word, then the upper word.
    val intSet = source.K
    if (intSet != null) {
        intSet.forEach { yield(it) }
    }
    val lower = source.I
    if (lower != 0L) {
        for (i in 0 until Long.SIZE_BITS) {
            if (lower and (1L shl i) != 0L) {
                yield(source.J + i)
            }
        }
    }
    val upper = source.H
    if (upper != 0L) {
        for (i in 0 until Long.SIZE_BITS) {
            // Bit i of H stands for id J + 64 + i, so the two words cover J up to J + 127.
            if (upper and (1L shl i) != 0L) {
                yield(source.J + Long.SIZE_BITS + i)
            }
        }
    }
}
