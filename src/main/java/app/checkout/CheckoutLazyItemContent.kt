/*
 * Holds three ready-made lazy-list item lambdas for the checkout list: a basket-items section
 * header, an order-summary header followed by a vertical spacer, and a blank full-width gap.
 * Because each one is a @JvmField val on an object, its lambda instance is built once when the
 * object initialises and then shared by every list that uses it.
 */
package app.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ui.VerticalSpacer
import app.data.config.ResourceText
import com.jalbenia.tech.R

object CheckoutLazyItemContent {

    @JvmField
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(null, ResourceText(R.string.basket_items_title))
    }

    @JvmField
    val headerWithSpacerItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(null, ResourceText(R.string.__Order_Summary))
        VerticalSpacer(12)
    }

    /**
     * Draws no content: the divider is only empty space, 24dp tall and spanning the full item
     * width.
     */
    @JvmField
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
}
