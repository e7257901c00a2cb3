/*
 * Fills a LazyListScope with the search screen's rows in a fixed order. First come an options
 * item, then a header and rows for blueOverlayList when it is not empty, then an item drawn by
 * container2. After that come a header for taskList when it is not empty, the taskList rows, and a
 * footer. Clicks in both lists go to showPage.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.places.ui2.SearchFieldEvents

/**
 * 位置リストを作成するクラス。
 * 2つのリストの項目をそれぞれリストに表示します。
 */
class LocationListBuilder(
    private val blueOverlayList: List<AwardResponse>,
    private val taskList: List<AwardResponse>,
    private val scanningString: Boolean,
    private val section: Boolean,
    private val detailsData: SearchFieldEvents,
    private val showPage: (OnItemSelected) -> Unit,
    private val container2: BasketItemOptionAdapter
) {
    /**
     * LazyListScopeに項目を追加します。
     */
    operator fun invoke(listScope: LazyListScope) {
        listScope.item {
            LazyItemContent2(scanningString, section, detailsData)
        }
        if (blueOverlayList.isNotEmpty()) {
            listScope.item(content = BasketItemDeleteCallable.firstSectionHeader)
            val size = blueOverlayList.size
            // With key left null, rows are keyed by position. contentType returns the item itself,
            // so the type is decided by item equality.
            listScope.items(
                count = size,
                key = null,
                contentType = { secondIndex -> blueOverlayList[secondIndex] }
            ) { index ->
                with(LocationItemRenderer(0, blueOverlayList, blueOverlayList, showPage)) {
                    render(index)
                }
            }
        }
        listScope.item {
            container2.render(showPage)
        }
        if (taskList.isNotEmpty()) {
            listScope.item(content = BasketItemDeleteCallable.secondSectionHeader)
        }
        val size2 = taskList.size
        // These rows are added with no emptiness check, but an empty taskList simply adds zero
        // rows.
        listScope.items(
            count = size2,
            key = null,
            contentType = { secondIndex -> taskList[secondIndex] }
        ) { index ->
            with(LocationItemRenderer(1, taskList, taskList, showPage)) {
                render(index)
            }
        }
        listScope.item(content = BasketItemDeleteCallable.listFooter)
    }
}
