// Adapter: ti.b_2 is kotlinx.serialization's KSerializer under its short name.
package ti

typealias b_2<T> = kotlinx.serialization.KSerializer<T>
