@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Adapter: ti.k_2(index) builds kotlinx.serialization's UnknownFieldException for an element index.
package ti

fun k_2(index: Int): Throwable = kotlinx.serialization.UnknownFieldException(index)
