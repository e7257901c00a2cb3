package messages

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A tappable bar of the business details screen: the title [titleRes], then [text] when there is one. */
object MessageBar {
    @Composable
    fun Content(modifier: Modifier?, @StringRes titleRes: Int, verticalPadding: Dp, text: String, onClick: () -> Unit) {
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(titleRes), Modifier.weight(1f))
            if (text.isNotEmpty()) Text(text)
        }
    }

    /** The compiled form its callers use (composer and change flags handed in; the padding as a plain float of dp). */
    @JvmStatic
    fun show(modifier: Modifier?, titleRes: Int, verticalPadding: Float, text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(modifier, titleRes, verticalPadding.dp, text, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
