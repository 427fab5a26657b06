// Stands in for the measurement SDK's internal byte string (renamed P1_2; not served): f() is its
// size, d(index) the byte at index.
package com.google.android.gms.internal.measurement

open class P1_2(private val bytes: ByteArray) {
    fun f(): Int = bytes.size

    fun d(index: Int): Byte = bytes[index]
}
