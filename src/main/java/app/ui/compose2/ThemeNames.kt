package app.ui.compose2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app's small style, read through the typography as the Kotlin screens do. */
val Typography.small: TextStyle
    get() = PaTextStyles.small

/** A style in the regular (normal) weight. */
val TextStyle.regular: TextStyle
    get() = copy(fontWeight = FontWeight.Normal)

/** The colour of plain text on the theme's background. */
@Composable
fun AppColors.textColor(): Color = MaterialTheme.colorScheme.onBackground

/** The colour of text typed into a field. */
@Composable
fun inputTextColor(): Color = MaterialTheme.colorScheme.onSurface

/** The colour of a field's label. */
@Composable
fun labelTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/** The theme's background colour as a raw Color value, for callers that pass the composer. */
@Suppress("UNCHECKED_CAST")
fun currentColor(composer: Composer): Long {
    val read: @Composable () -> Long = { MaterialTheme.colorScheme.background.value.toLong() }
    return (read as (Composer, Int) -> Long)(composer, 0)
}

/** PaTheme's background colour (light or dark palette) as a Color. */
@Composable
fun paThemeBackground(): Color = Color(PaTheme.getBackgroundColor(currentComposer).toULong())

/** PaTheme's accent colour (the scheme's tertiary) as a Color. */
@Composable
fun paThemeAccent(): Color = Color(PaTheme.getAccentColor(currentComposer).toULong())

/** The light container of the app's section cards, under dark text. */
val SectionBackgroundColor: Color = Color(0xFFF4F6F7)

/** A section button's container while it is disabled. */
val DisabledContainerColor: Color = Color(AppColors.Tertiary)

/** The app's caption style, read through the typography. */
val Typography.caption: TextStyle
    get() = PaTextStyles.caption

/** The app's body style, read through the typography. */
val Typography.body: TextStyle
    get() = PaTextStyles.body

/** The style of a section item's title. */
val Typography.itemTitle: TextStyle
    get() = PaTextStyles.subtitle

/** The fill of a text field's box, for callers that pass the composer. */
@Suppress("UNCHECKED_CAST")
fun fieldBackgroundColor(composer: Composer): Color {
    val read: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceVariant }
    return (read as (Composer, Int) -> Color)(composer, 0)
}

/** The colour of a field's placeholder, for callers that pass the composer. */
@Suppress("UNCHECKED_CAST")
fun placeholderTextColor(composer: Composer): Color {
    val read: @Composable () -> Color = { MaterialTheme.colorScheme.onSurfaceVariant }
    return (read as (Composer, Int) -> Color)(composer, 0)
}

/** The style of a field's placeholder: the app's body style. */
val placeholderTextStyle: TextStyle
    get() = PaTextStyles.body
