/*
 * Renders one UiText in either of two compose slots, chosen by the Int passed at construction.
 * Mode 0 acts as animated-visibility content and draws TextBlock.Text in White_40 with small
 * typography. Every other mode acts as a lazy list item and draws LabelText.Text in body style.
 * Both branches resolve the text through the Composer argument, so the lambda has to be invoked
 * during composition.
 */
package app.address.form

import a1.i_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.data.config.UiText
import app.payment.TextBlock
import app.ui.compose2.Colors
import app.ui.compose2.PaTextStyles
import app.ui.compose2.small
import app.ui.support.LabelText

/**
 * The field named composer is the mode selector, not a Composer, and composeScope is the text to
 * show.
 */
class AddressFormLazyContent(
    private val composeScope: UiText,
    private val composer: Int
) :
    Function3<Any, Any, Int, Unit> {
    /**
     * The parameters are typed Any so one class can fill both Function3 shapes; each branch casts
     * them, and a mismatched scope or composer throws ClassCastException.
     */
    override fun invoke(contentState0: Any, paState: Any, moveJob: Int) {
        when (this.composer) {
            0 -> {
                // This cast only checks the scope type; the scope is not used afterwards.
                contentState0 as AnimatedVisibilityScope
                val composer = paState as Composer
                TextBlock.Text(
                    composeScope.resolveComposable(composer),
                    a_2.m(
                        c_2.d(
                            Modifier,
                            1.0f
                        ), 16f, 0f, 2
                    ),
                    Colors.White_40,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    i_2(5),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    PaTextStyles.typography.small,
                    composer,
                    48,
                    3120,
                    54776,
                )
            }

            else -> {
                contentState0 as LazyItemScope
                paState as Composer
                // Nothing changed since the last composition: skip this group
                if ((moveJob and 0x51) == 16 && paState.skipping) {
                    // Example: a moveJob of 16 masks to 16, so a skipping composer jumps ahead; a
                    // moveJob of 17 masks to 17, so the label is drawn again.
                    paState.skipToGroupEnd()
                } else {
                    LabelText.Text(
                        composeScope.resolveComposable(paState),
                        a_2.m(Modifier, 16f, 0f, 2),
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
                        1,
                        0,
                        null,
                        PaTextStyles.body,
                        paState,
                        48,
                        3072,
                        57340,
                    )
                }
            }
        }
    }
}
