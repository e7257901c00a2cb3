package app.ui.helpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.data.config.UiText
import app.ui.common.AppTypography
import app.ui.common.PrimaryTextColor

/** The detail screens' text blocks (the members the event screen and the basket's list call). */
object UiHelpers {
    /** A description of several lines in the body style. */
    @Composable
    fun DescriptionText(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, color = PrimaryTextColor, style = AppTypography.body)
    }

    /** A list's title, 16sp medium on 24sp lines in the primary text colour; a null [modifier] is the plain Modifier. */
    @Composable
    fun titleText(modifier: Modifier?, text: UiText) {
        Text(text.resolveCompose(), modifier ?: Modifier, color = PrimaryTextColor,
            style = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium))
    }
}
