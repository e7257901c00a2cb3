package network.dto

/**
 * A page of a business's articles, events or reviews. Events and articles count their items with
 * size(), reviews with reviewCount(); each reply overrides one of the two, and itemCount() gives
 * that count to the pager.
 */
interface RemoteResult {
    fun size(): Int = reviewCount()

    fun reviewCount(): Int = size()

    fun itemCount(): Int = size()
}
