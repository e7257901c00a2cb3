/*
 * Draws an article card through invokeComposable with the caller's composer: a Card holding the
 * article's title, in the medium title style, over its description.
 */
package imagecards

import Y.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import articles.Article

/** An article's card in compiled form: its title over its description. */
object ArticleCards {
    @JvmStatic
    fun ArticleCard(modifier: Modifier?, article: Article, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            // A null modifier falls back to the plain Modifier, so the card then takes its size
            // from its content alone.
            Card(modifier ?: Modifier) {
                Column(Modifier.padding(12.dp)) {
                    Text(article.title, style = MaterialTheme.typography.titleMedium)
                    Text(article.description)
                }
            }
        }
}
