/*
 * Composes one title text in the section-title style, using the caller's modifier, into a composer
 * the caller passes in.
 */
package app.ui.section

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppTypography

/** A section's title (compiled form, as DispatchingContent replays it). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SectionTitle(changed: Int, composer: Composer, modifier: Modifier, title: String) {
    // No padding is added here. Any spacing comes from the modifier.
    val content: @Composable () -> Unit = { Text(title, modifier, style = AppTypography.sectionTitle) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
