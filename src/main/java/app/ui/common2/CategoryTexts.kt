package app.ui.common2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.AppColors
import theme.AppTypography

/**
 * Compiling copies of the two members of the merged bag app.ui.common2.ComposeUtils
 * (ComposeUtils.kt, not built) that list items call in source form: a category's header and the
 * caption under it, both 16dp from the sides.
 */
object ComposeUtils {
    /** The category's name, 20sp bold on 24sp lines, in the primary text colour. */
    @Composable
    fun CategoryHeader(title: String) {
        Text(
            title,
            Modifier.padding(horizontal = 16.dp),
            style = TextStyle(color = AppColors.primaryText(), fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
        )
    }

    /** A caption in the caption colour and style. */
    @Composable
    fun CaptionText(text: String) {
        Text(text, Modifier.padding(horizontal = 16.dp), color = AppColors.captionText(), style = AppTypography.caption)
    }
}
