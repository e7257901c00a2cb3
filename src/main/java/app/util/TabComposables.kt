package app.util

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.basket.result.Award
import app.ui.compose2.AppColors
import app.model2.PerkType
import app.model2.findTypeByName

/** Which awards are cashback (a pseudo-currency the user spends in part or whole). */
object TabComposables {
    fun isPseudoCurrency(award: Award): Boolean = PerkType.findTypeByName(award.perk.type) == PerkType.PseudoCurrency

    fun isPseudoCurrencyPerk(award: Award): Boolean = isPseudoCurrency(award)

    /** A title, 16sp medium on 24sp lines in the primary text colour (compiled form, as DispatchingContent replays it). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun titleText(changed: Int, composer: Composer, modifier: Modifier, text: String?) {
        val content: @Composable () -> Unit = {
            Text(text.orEmpty(), modifier, style = TextStyle(color = AppColors.primaryText(), fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium))
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A screen's snackbar host: the messages shown through [hostState] (ComposableContentLambda). */
    @Composable
    fun dropdownField(modifier: Modifier = Modifier, hostState: SnackbarHostState) {
        SnackbarHost(hostState, modifier)
    }
}
