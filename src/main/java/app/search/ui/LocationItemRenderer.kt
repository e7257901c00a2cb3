/*
 * Draws one row of a lazy location list. It takes the item at the index from list1, gets an icon
 * value from a constant chosen by type, and shows a LocationSelectionItem whose click sends
 * OnItemSelected through the callback. A spacer follows every row except the last.
 */
package app.search.ui

import Li.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.common.EmptyStateSpacer
import app.ui.common.LocationSelectionItem

/**
 * 位置項目をレンダリングするクラス。
 * 種別に応じたアイコンで各項目を表示し、最後の項目以外の後に区切りを表示します。
 */
class LocationItemRenderer(
    private val type: Int,
    private val list1: List<AwardResponse>,
    private val list2: List<AwardResponse>,
    private val paymentMethodAction: (OnItemSelected) -> Unit
) {
    /**
     * 引数に基づいて位置項目をレンダリングします。
     */
    @Composable
    fun LazyItemScope.render(i: Int) {
        // i must be a valid index of list1, or the lookup throws.
        val it = list1[i]
        val starterSvg: Int
        // Type 0 picks one constant and any other type picks the other.
        when (type) {
            0 -> {
                starterSvg = 2131231086
            }
            else -> {
                starterSvg = 2131231090
            }
        }
        val local = d_2.W(currentComposer, starterSvg)
        val horizontalNonTopBarClass = local
        val className = it.title
        LocationSelectionItem(
            icon = horizontalNonTopBarClass,
            title = className,
            subTitle = it.subTitle,
            isSelected = it.isSelected,
            onClick = ItemClickAction(paymentMethodAction, it, type)
        )
        val size = list2.size
        val yYearsLabel2 = i + 1

        // The last row is judged by list2's size. For example, with a size of 3, indices 0 and 1
        // get a spacer and index 2 does not.
        if (yYearsLabel2 != size) {
            EmptyStateSpacer()
        }
    }
}
