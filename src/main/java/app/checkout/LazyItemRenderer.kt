/*
 * Provides the lazy-list item content for one of two rows, chosen by kind. Kind 0 draws a spacer,
 * then a top-card section built from the retained component's header and the bundle's details,
 * then an inset divider. Any other kind draws a spacer and the country list.
 */
package app.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.StateSection
import app.common.VerticalSpacer
import app.ui.compose2.AppColors
import app.ui.card.CardPart
import app.selmenix.LambdaDispatcher
import app.ui.extensions.asCardPartWithDefaults
import app.ui.lists.CountryListContent
import app.ui.widgets.HorizontalLine

private class LazyItemRenderer(
    private val listState: BytesBundle,
    private val itemState: ActivityRetainedCImpl,
    private val kind: Int,
) {

    val content: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            0 -> {
                VerticalSpacer(12)
                StateSection(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .asCardPartWithDefaults(
                            CardPart.Top,
                            AppColors.borderColor()
                        ),
                    itemState.header,
                    listState.details
                )
                // The divider is padded by 32 dp against the card's 16 dp, so it is 16 dp narrower
                // than the card on each side.
                HorizontalLine(Modifier.padding(horizontal = 32.dp), color = AppColors.borderColor())
            }

            else -> {
                VerticalSpacer(12)
                // The dispatcher is remembered with itemState as its key, so recompositions reuse
                // one instance until itemState changes.
                CountryListContent(
                    Modifier.padding(horizontal = 16.dp),
                    listState.countries,
                    remember(itemState) { LambdaDispatcher(itemState, 5) }
                )
            }
        }
    }
}
