/*
 * Draws one stamp slot. Positions are 1-based and those up to used show the stamp image, so used 3
 * fills indices 0–2. Later slots get a dashed divider labelled with their position.
 */
package loyalty

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import stamps.DashedDivider
import stamps.SectionTitle

internal fun LoyaltyItemLambda(
    card: LoyaltyCardUiState,
    total: Long
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val position = index + 1

    if (position <= card.used) {

        SectionTitle(card.stampImgUrl)

    } else {

        DashedDivider(position.toString(), total)
    }
}
