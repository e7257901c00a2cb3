/*
 * Turns a click on one location item into a no-argument function that sends an OnItemSelected
 * built from that item to the stored callback.
 */
package app.search.ui

import app.search.ui.LocationUiItem as AwardResponse

/**
 * 項目クリック時のアクションを処理するクラス。
 * 項目のクリックイベントを外部に通知します。
 */
class ItemClickAction(
    private val storeImpl: (OnItemSelected) -> Unit,
    private val href: AwardResponse,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches send the same event, so type does not change what the callback receives.
        when (type) {
            0 -> {
                storeImpl(OnItemSelected(href))
            }
            else -> {
                storeImpl(OnItemSelected(href))
            }
        }
    }
}
