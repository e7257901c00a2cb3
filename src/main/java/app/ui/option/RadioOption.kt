/*
 * Draws one option row: a single-line label and a radio image. The label is stretched to fill the
 * space between the parent start and the radio's start and limited to one line, so long text stays
 * before the image instead of running under it. The image resource switches on selected. The
 * option handles no clicks itself, so any click handling must come through modifier.
 */
package app.ui.option

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.compose2.PaTextStyles
import app.compose2.textSecondaryColor
import app.data.config.UiText
import app.ui.compose2.regular

/**
 * Single line option with a radio mark at the end.
 */
@Composable
fun RadioOption(text: UiText, selected: Boolean, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        val (label, radio) = createRefs()
        Text(
            text = text.resolveCompose(),
            modifier = Modifier.constrainAs(label) {
                start.linkTo(parent.start)
                end.linkTo(radio.start)
                width = Dimension.fillToConstraints
                centerVerticallyTo(parent)
            },
            color = textSecondaryColor(),
            maxLines = 1,
            style = PaTextStyles.body.regular
        )
        Image(
            painter = painterResource(if (selected) 2131231177 else 2131231176),
            contentDescription = "radio",
            modifier = Modifier.constrainAs(radio) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        )
    }
}
