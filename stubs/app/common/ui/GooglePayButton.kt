// Stand-in: app.common.ui.GooglePayButton is the wallet-pay SDK's Google Pay button, which can't be
// had here. It shows a plain button with the label of its type in the theme's colours (Dark: black
// with white text, Light: white with black text), corners of the given radius, and calls onClick.
// allowedPaymentMethods (the JSON the SDK reads) is kept for the caller's sake only.
package app.common.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.BasketItemDeleteCallable
import app.theme2.ThemeMode

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun GooglePayButton(
    onClick: () -> Unit, allowedPaymentMethods: String, modifier: Modifier, theme: ThemeMode,
    type: BasketItemDeleteCallable, radius: Float, enabled: Boolean, composer: Composer, changed: Int
) {
    val dark = theme == ThemeMode.Dark
    val content: @Composable () -> Unit = {
        Button(
            onClick = onClick, modifier = modifier, enabled = enabled, shape = RoundedCornerShape(radius.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (dark) Color.Black else Color.White,
                contentColor = if (dark) Color.White else Color.Black
            )
        ) { Text(type.label) }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
