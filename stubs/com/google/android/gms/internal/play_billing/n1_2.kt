// Stand-in: the billing library's proto byte string (j() size, g(i) the byte at i).
package com.google.android.gms.internal.play_billing

open class n1_2(private val bytes: ByteArray) {
    fun j(): Int = bytes.size

    fun g(index: Int): Byte = bytes[index]
}
