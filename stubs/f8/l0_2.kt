// Adapter of the short name f8.l0_2 (an R8-merged bag): g0 = Room's RelationUtil.recursiveFetchArrayMap,
// which splits a relation map of more than 999 keys into chunks and hands each to the fetch block.
package f8

import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap

object l0_2 {
    @JvmStatic
    fun <K : Any, V> g0(map: ArrayMap<K, V>, isRelationCollection: Boolean, fetchBlock: (v.e_2<K, V>) -> Unit) =
        recursiveFetchArrayMap(map, isRelationCollection) { chunk ->
            // Each chunk is handed on as a v.e_2 and what the block filled in is copied back.
            val view = v.e_2(chunk)
            fetchBlock(view)
            chunk.putAll(view as Map<K, V>)
        }
}
