// Adapter of the short name Hh.i_2 (Hh = kotlin): kotlin.Pair; e = first, x = second.
package Hh

typealias i_2 = Pair<Any?, Any?>

val Pair<*, *>.e: Any? get() = first
val Pair<*, *>.x: Any? get() = second
