/*
 * Draws one help entry through invokeComposable with the caller's composer: the question in the
 * small title style, stacked above its answer.
 */
package faqui

import Y.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A help entry in compiled form: the question over its answer. */
object FaqWidgets {
    @JvmStatic
    fun FaqItem(question: String, answer: String, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            // Each entry has 8 dp of vertical padding, so two entries stacked directly have 16 dp
            // between their texts.
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(question, style = MaterialTheme.typography.titleSmall)
                Text(answer)
            }
        }
}
