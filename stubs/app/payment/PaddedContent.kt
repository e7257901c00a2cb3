// Card payment SDK stand-in (a payment gateway, GUIDE §5): the pieces the SDK's app.payment.PaddedContentLambda
// draws with: its padding, the text style the surrounding theme provides, and the colour and style handed to its content.
package app.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** [modifier] padded by [padding] dp on every side. */
internal fun padding(modifier: Modifier, padding: Float): Modifier = modifier.padding(padding.dp)

/** The text style that content in this theme starts from. */
class AppTypography(val textStyle: TextStyle)

val LocalAppTypography = staticCompositionLocalOf { AppTypography(TextStyle.Default) }

/** [content] with [color] (a packed Color value) as its content colour and [textStyle] as its text style. */
@Composable
fun ProvideContentWithStyle(color: Long, textStyle: TextStyle, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), LocalTextStyle provides textStyle, content = content)
}
