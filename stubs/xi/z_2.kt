// Adapter: xi.z_2 is kotlinx.serialization's GeneratedSerializer (the plugin's serializer interface).
package xi

typealias z_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
