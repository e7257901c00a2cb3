// Adapter of the short name B3.e1 (B3 = paging): e1.x is the default "no cached page event" that a
// rebuilt PagingData gets (see B3.g1_2).
package B3

object e1 {
    @JvmField val x: Any? = null
}
