package app.places

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.ui.PlacesImageDefault

@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

/**
 * The place cards' small pieces in compiled form (composer and change flags passed by the
 * caller; bit 0 of [defaults] takes the default modifier): the image placeholder and the card's
 * buttons.
 */
object PlaceComponents {
    /** The picture area of a place card with no picture yet. */
    @JvmStatic
    fun ImagePlaceholder(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = invokeComposable(composer) {
        PlacesImageDefault((if (defaults and 1 != 0) null else modifier) ?: Modifier.fillMaxSize(), 24.dp)
    }

    /** A filled button showing [text]. */
    @JvmStatic
    fun LabeledButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: Function0<Unit>) =
        invokeComposable(composer) {
            Button(onClick = onClick, modifier = modifier) { Text(text) }
        }
}

/** The place card's icon buttons (what the card's recomposition calls as ComposeHelpers). */
object PlaceButtons {
    /** A text button with the drawable [iconRes] before its [label]. */
    @JvmStatic
    fun IconTextButton(iconRes: Int, changed: Int, composer: Composer, modifier: Modifier, label: String, onClick: Function0<Unit>) =
        invokeComposable(composer) {
            TextButton(onClick = onClick, modifier = modifier) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(iconRes), null, Modifier.size(20.dp))
                    Text(label)
                }
            }
        }
}

/** What a place card shows when its picture can't be loaded. */
object PlaceFallbacks {
    @JvmStatic
    fun FallbackImage(composer: Composer, changed: Int) = invokeComposable(composer) {
        PlacesImageDefault(Modifier.fillMaxSize(), 24.dp)
    }
}
