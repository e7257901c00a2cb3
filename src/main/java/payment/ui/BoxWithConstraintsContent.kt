/*
 * Lays out payment methods in a horizontal lazy row whose item width comes from the maximum width
 * the enclosing BoxWithConstraints offers. When every item fits at 90 dp or more, the available
 * width is shared equally. Otherwise the width is chosen so the last visible item is only partly
 * shown. Scroll state, the enabled flag, the selection and the callback come from the constructor
 * and are handed to the row's item content.
 */
package payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.image2.ImageRepository
import app.payment2.PaymentMethodOption

internal class BoxWithConstraintsContent(
    private val paymentMethods: List<PaymentMethodOption>,
    private val listState: LazyListState,
    private val enabled: Boolean,
    private val selectedIndex: Int,
    private val images: ImageRepository,
    private val onSelect: (PaymentMethodOption) -> Unit,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        val count = paymentMethods.size
        // The width is recomputed only when the maximum width or the item count changes. The
        // available width is the maximum width less the horizontal padding on both sides.
        val itemWidth = remember(maxWidth, count) {
            val available = maxWidth - PaymentMethodsRowDefaults.HorizontalPadding * 2
            val minItemWidth = 90.dp
            val spacing = PaymentMethodsRowDefaults.ItemSpacing
            val totalSpacing = spacing * (count - 1)
            // Example with 300 dp available and 8 dp spacing. Three items need 270 + 16 = 286 dp,
            // so each gets (300 - 16) / 3 ≈ 94.7 dp. Four items need 384 dp, so the peek branch
            // runs. For peek 0.3, 0.4 and 0.5, fullItems is 1 each time, giving 292 / 2.3 ≈ 127,
            // 292 / 2.4 ≈ 121.7 and 292 / 2.5 = 116.8 dp. The minimum, 116.8 dp, is used.
            if (minItemWidth * count + totalSpacing <= available) {
                (available - totalSpacing) / count
            } else {
                // Leave a partly visible item at the edge, using the fraction that gives the narrowest items.
                listOf(0.3f, 0.4f, 0.5f).minOf { peek ->
                    val fullItems = ((available - minItemWidth - minItemWidth * peek) / (minItemWidth + spacing)).toInt()
                    (available - spacing * fullItems) / (fullItems + 1 + peek)
                }
            }
        }
        // User scrolling follows enabled, and the computed width goes to each item as a raw dp
        // float.
        LazyRow(
            modifier = Modifier.testTag("PaymentMethodsUITestTag"),
            state = listState,
            contentPadding = PaddingValues(horizontal = PaymentMethodsRowDefaults.HorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(PaymentMethodsRowDefaults.ItemSpacing),
            userScrollEnabled = enabled,
            content = PaymentMethodsLazyRowContent(
                paymentMethods,
                selectedIndex,
                itemWidth.value,
                images,
                enabled,
                onSelect,
            ),
        )
    }

    /** BoxWithConstraints' call (scope, composer, changed): draws [Content] with that composer. */
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(scope) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
