package app.ui.helpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.AppTypography
import app.ui.common.PrimaryTextColor

/** The detail screens' text blocks (the members the event screen calls). */
object UiHelpers {
    /** A description of several lines in the body style. */
    @Composable
    fun DescriptionText(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, color = PrimaryTextColor, style = AppTypography.body)
    }
}
