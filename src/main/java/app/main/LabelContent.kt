/*
 * Composable content for one tab item: variant 0 draws the item's icon with bottom padding, and
 * any other variant draws its label at 12sp, both tinted from a shared mutable long.
 */
package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tabs.TabItem
import app.tabs.iconRes
import app.tabs.labelRes
import app.tabs.typographyLabel
import app.ui.compose2.PaTextStyles
import kotlin.jvm.internal.Ref

class LabelContent(
    val item: TabItem,
    val tint: Ref.LongRef,
    val variant: Int
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val icon = painterResource(item.iconRes)
                // tint.element holds packed Color bits, and the Ref is read at composition time,
                // so the tint is whatever value its holder last stored.
                Icon(icon, null, Modifier.padding(bottom = 8.dp), Color(tint.element.toULong()))
            }
            else -> {
                val label = stringResource(item.labelRes)
                // Copies the shared label style and overrides only the font size.
                val style = PaTextStyles.typography.typographyLabel.copy(fontSize = 12.sp)
                Text(label, color = Color(tint.element.toULong()), style = style)
            }
        }
    }
}
