// Adapter for kotlin.collections.CollectionsKt under its short name Ih.o_2, so Java code can call it:
// G0 = firstOrNull, E0 = first (OBFUSCATED-MAP.md).
package Ih

object o_2 {
    @JvmStatic
    fun G0(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun E0(list: List<*>): Any? = list.first()
}
