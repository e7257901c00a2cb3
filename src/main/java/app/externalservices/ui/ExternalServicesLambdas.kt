/*
 * Composable content bodies shared as two static instances that differ only by kind: ItemContent
 * emits the screen title between two spacers of 16, ButtonContent emits the platform OK string
 * through TextBlock.text. Both ignore their first argument and take the Composer plus a
 * changed-flags int. Both let Compose skip re-emitting when the masked flags and a skipping
 * Composer show nothing changed.
 */
package app.externalservices.ui

import androidx.compose.runtime.Composer
import app.common.ui.VerticalSpacer
import app.data.config.ResourceText
import app.payment.TextBlock
import app.util.LabelTitleLarge
import com.jalbenia.tech.places.R
import localization.LocalizerCompose
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// region STATIC lambda (Compose)
// Kind 0 draws the screen title item, any other kind the OK button label.
class ExternalServicesLambdas(
    arity: Int,
    private val kind: Int
) : Lambda<Unit>(arity), Function3<Any, Composer, Int, Unit> {
    /**
     * Both instances use arity 3 to match Function3; kind alone selects the branch in invoke.
     */
    companion object {
        @JvmField
        val ItemContent = ExternalServicesLambdas(3, 0)
        @JvmField
        val ButtonContent = ExternalServicesLambdas(3, 1)
    }

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // Any kind other than 0 falls to the button branch, so only kind 0 draws the title.
        when (kind) {
            0 -> {
                val composer = p2
                val changed = p3
                // Skip when nothing changed since the last composition
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // skipToGroupEnd leaves the content emitted in the earlier composition in
                    // place rather than removing it.
                    composer.skipToGroupEnd()
                } else {
                    // Spacers of equal size before and after put the same gap above and below the
                    // title.
                    VerticalSpacer(16, composer, 6)
                    LabelTitleLarge(
                        null,
                        ResourceText(R.string.external_services_screen_title),
                        composer,
                        64
                    )
                    VerticalSpacer(16, composer, 6)
                }
            }
            else -> {
                val composer = p2
                val changed = p3
                // Same test as the title branch: changed = 16 masks to 16, so a skipping Composer
                // jumps past the group; changed = 17 masks to 17 and forces the label to be drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The OK label is resolved through LocalizerCompose with the current Composer
                    // and passed first; the remaining arguments stay null, zero or false.
                    TextBlock.text(
                        LocalizerCompose.getString(composer, android.R.string.ok),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }
        }
    }
}
// endregion
