package app.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.textSecondaryColor
import app.menu5.MenuItemUiState

/**
 * One menu's row on the select-menu screen: its name and opening time, its availability line in
 * the availability's colour, and a radio mark when the row can be selected ([MenuItemUiState.selected]
 * not null). This is the compiled-form entry (composer and change flags passed explicitly) that
 * app.menu5.MenuItemLambda restarts.
 */
@Suppress("UNCHECKED_CAST")
fun ProgressBar(modifier: Modifier, item: MenuItemUiState, horizontalPadding: Float, verticalPadding: Float, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { MenuItemRow(modifier, item, horizontalPadding, verticalPadding) }
    (content as (Composer, Int) -> Unit)(composer, changed and 0b1)
}

@Composable
private fun MenuItemRow(modifier: Modifier, item: MenuItemUiState, horizontalPadding: Float, verticalPadding: Float) {
    Row(modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.name)
            if (item.time.isNotEmpty()) Text(item.time, color = textSecondaryColor())
            Text(item.availability.text.resolveCompose(), color = item.availability.textColor)
        }
        item.selected?.let { RadioButton(selected = it, onClick = null, enabled = item.availability.isAvailable) }
    }
}
