// Adapter: ti.g_2 is kotlinx.serialization's SealedClassSerializer under its short name.
package ti

typealias g_2<T> = kotlinx.serialization.SealedClassSerializer<T>
