/*
 * Holds the item and placeholder counts on each side of a paging load, with value equality over
 * all four counts.
 */
package app.flow

import androidx.paging.LoadType

/**
 * Item counts on both sides of a load; two instances are equal when all four counts match.
 */
abstract class PagingCounts(
    val prependedItems: Int,
    val appendedItems: Int,
    val placeholdersBefore: Int,
    val placeholdersAfter: Int
) {
    /**
     * REFRESH covers no single side of the list, so it is rejected rather than mapped to either
     * count.
     */
    fun getPresentedItemsFor(loadType: LoadType): Int = when (loadType) {
        LoadType.REFRESH -> throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
        LoadType.PREPEND -> prependedItems
        LoadType.APPEND -> appendedItems
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        
        other !is PagingCounts -> false
        
        prependedItems != other.prependedItems -> false
        
        appendedItems != other.appendedItems -> false
        
        placeholdersBefore != other.placeholdersBefore -> false
        
        placeholdersAfter != other.placeholdersAfter -> false
        
        else -> true
    }

    /**
     * Sums the counts, since an Int's hash is its own value; for example, (1, 2, 0, 0) and (2, 1,
     * 0, 0) both hash to 3 yet are unequal, which equals still tells apart.
     */
    override fun hashCode(): Int {
        var result = prependedItems.hashCode()
        
        result += appendedItems.hashCode()
        
        result += placeholdersBefore.hashCode()

        return result + placeholdersAfter.hashCode()
    }
}
