/*
 * Builds the AnimatedContent body for a loyalty card, switching on the animated Boolean: true
 * shows a full-width redeem button and false shows a list of stamp slots. The click and item
 * lambdas are remembered on their inputs, so recomposition reuses them while onClick, perk and
 * index stay equal.
 */
package loyalty

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.PlacesButtonPrimary

internal fun LoyaltyAnimatedContentLambda(
    onClick: (LoyaltyCardUiState) -> Unit,
    perk: LoyaltyCardUiState,
    index: Long
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isTitle ->
    if (isTitle) {

        val onButtonClick = remember(onClick, perk) {
            { onClick(perk) }
        }

        PlacesButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = onButtonClick,
            content = LoyaltyPlacesButtonLambda(perk, 1)
        )

    } else {

        val itemContent = remember(perk, index) {
            LoyaltyItemLambda(perk, index)
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // One row per stamp slot, so a card with total 10 shows 10 rows, each filled or dashed
            // by LoyaltyItemLambda.
            items(
                count = perk.total,
                itemContent = itemContent
            )
        }
    }
}
