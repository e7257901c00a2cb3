/*
 * Shows a UiText title in the primary text colour, with 16dp of side and top padding.
 */
package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.config.UiText
import app.ui.compose2.AppColors
import theme.bodyTextStyle

/** A screen's section title; a null [modifier] is the plain Modifier. */
@Composable
fun SectionTitle(modifier: Modifier?, title: UiText) {
    // The padding is added after the caller's modifier, so it sits inside any size or margin that
    // modifier sets.
    Text(
        text = title.resolveCompose(),
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp).padding(top = 16.dp),
        color = AppColors.textPrimary,
        style = bodyTextStyle,
    )
}
