// Adapter of the short name Ih.q_2 (kotlin.collections, CollectionsKt): o0 = flatten.
package Ih

object q_2 {
    @JvmStatic
    fun <T> o0(lists: Iterable<Iterable<T>>): ArrayList<T> = ArrayList(lists.flatten())
}
