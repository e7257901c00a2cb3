package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.common.ui.AppUtils
import cashback.widget.ActionButtonWidgetState

/** An action row (icon [iconWidth] × [iconHeight], title, subtitle, switch or arrow) drawn from its [state]; it has no switch handler. */
@Composable
fun ActionButtonWidget(modifier: Modifier, iconWidth: Dp, iconHeight: Dp, state: ActionButtonWidgetState) {
    AppUtils.SliderWithState(modifier, iconWidth.value, iconHeight.value, state, {}, currentComposer, 1, 0)
}

@Composable
fun VerticalSpacer(height: Dp) = app.ui.spacer.VerticalSpacer(height)
