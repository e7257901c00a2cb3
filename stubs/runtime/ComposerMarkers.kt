// Thin adapter: ComposerMarkers.empty is Composer.Empty, the value rememberedValue() returns for a
// slot not yet written.
package runtime

import androidx.compose.runtime.Composer

object ComposerMarkers {
    @JvmField val empty: Any = Composer.Empty
}
