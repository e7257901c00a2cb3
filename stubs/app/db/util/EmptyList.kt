// Adapter: app.db.util.EmptyList is Kotlin's kotlin.collections.EmptyList, the shared empty read-only
// list (internal to the Kotlin library, so the code can't name it there).
package app.db.util

object EmptyList : List<Nothing> by emptyList(), RandomAccess, java.io.Serializable {
    override fun equals(other: Any?) = other is List<*> && other.isEmpty()

    override fun hashCode() = 1

    override fun toString() = "[]"
}
