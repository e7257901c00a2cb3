package app.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cashback.widget.ActionButtonWidgetState

/**
 * The widgets that compiled-form lambdas call as app.common.ui.AppUtils (the merged AppUtils.kt,
 * not built, holds no such object): each is called with the composer and change flags given.
 */
object AppUtils {
    /** A centred progress indicator. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun LoadingIndicator(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * An action row: the left icon ([width] x [height] dp), the title and subtitle (the error colour
     * when showAsError), then a switch that reports its new state to [onToggle], or the trailing arrow.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun SliderWithState(
        modifier: Modifier, width: Float, height: Float, state: ActionButtonWidgetState, onToggle: (Boolean) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Icon(painterResource(state.leftIcon), contentDescription = null, modifier = Modifier.size(width.dp, height.dp))
                val color = if (state.showAsError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
                Column(Modifier.weight(1f)) {
                    Text(state.title.resolveCompose(), color = color)
                    Text(state.subTitle.resolveCompose(), color = color)
                }
                if (state.showSwitch) Switch(checked = state.switchOn, onCheckedChange = onToggle)
                else if (!state.hideArrow) Text("›")
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
