package cashback.widget

import app.data.config.UiText

/**
 * Defaults give a plain row: no switch, switch off, normal styling and the trailing arrow shown.
 */
data class ActionButtonWidgetState(
    val leftIcon: Int,
    val title: UiText,
    val subTitle: UiText,
    val showSwitch: Boolean = false,
    val switchOn: Boolean = false,
    val showAsError: Boolean = false,
    val hideArrow: Boolean = false
    )

/** An action row of [leftIcon] and [title] with no subtitle, in the plain look; [isEnabled] rows are not shown as errors. */
fun ActionButtonWidgetState(leftIcon: Int, title: UiText, appearance: app.data.config.DefaultAppearance, isEnabled: Boolean): ActionButtonWidgetState =
    ActionButtonWidgetState(leftIcon, title, uitext.UiTexts.Empty, showAsError = !isEnabled)
