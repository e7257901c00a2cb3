// Thin adapter: di.d_2.g stands for the stdlib's hex encoding of bytes (ByteArray.toHexString, lower case).
package di

object d_2 {
    @OptIn(ExperimentalStdlibApi::class)
    fun g(bytes: ByteArray): String = bytes.toHexString()
}
