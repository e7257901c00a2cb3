/*
 * Draws one pager card from a CardModel: a Material card holding a column, with the remote image
 * above the title. The image is full width, 160 dp tall and cropped to fill that box, and the
 * title is padded by 12 dp.
 */
package cards

import Y.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cardmodels.CardModel
import images.RemoteImage
import styles.CardStyle

/** A pager card in compiled form: its image over its title. */
object CardWidgets {
    @JvmStatic
    fun Card(modifier: Modifier?, card: CardModel, style: CardStyle, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            // A null modifier falls back to the plain Modifier, so the card then gets no size or
            // padding of its own.
            Card(modifier ?: Modifier) {
                Column {
                    RemoteImage(Modifier.fillMaxWidth().height(160.dp), card.imageUrl, ContentScale.Crop)
                    Text(card.title, Modifier.padding(12.dp))
                }
            }
        }
}
