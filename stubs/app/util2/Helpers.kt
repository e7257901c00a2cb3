// Adapter of the members of the merged bag app.util2.Helpers (app/util2/Helpers.kt, not built) that the
// compiled DAOs call: Room's RelationUtil chunking of relation maps (at most 999 keys a query).
package app.util2

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray

object Helpers {
    @JvmStatic
    fun <K : Any, V> forEachMapChunk(map: ArrayMap<K, V>, isRelationCollection: Boolean, action: (ArrayMap<K, V>) -> Unit) =
        recursiveFetchArrayMap(map, isRelationCollection, action)

    @JvmStatic
    fun <V> forEachLongChunk(map: LongSparseArray<V>, action: (LongSparseArray<V>) -> Unit) =
        recursiveFetchLongSparseArray(map, true, action)
}
