/*
 * Draws the loyalty card at position item of list, with layout and click target picked by index.
 * Index 0 puts a 16 spacer above a card padded 16.dp horizontally and builds its NavCallback with
 * code 1. Any other index pads the card 16.dp on top only, uses code 8 and adds no spacer.
 */
package app.wallet.menu

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.LoyaltyCardUi
import common.VerticalSpacer
import loyalty.LoyaltyCardUiState
import app.ui.NavCallback

private class ListContent(
    val list: List<LoyaltyCardUiState>,
    private val context: Context,
    val index: Int,
) {

    @Composable
    fun Content(item: Int) {
        when (index) {
            0 -> {
                VerticalSpacer(16)
                LoyaltyCardUi.Widget(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = list[item],
                    onClick = NavCallback(context, 1)
                )
            }
            else -> {
                LoyaltyCardUi.Widget(
                    modifier = Modifier.padding(top = 16.dp),
                    state = list[item],
                    onClick = NavCallback(context, 8)
                )
            }
        }
    }
}
