/*
 * Renders the payment button's label as a composable lambda over a RowScope, using a string
 * resource, the headline style and the button text color.
 */
package app.checkout.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.payment.TextBlock
import app.resources.ComposeNavigation
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles

class PaymentButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        intValue: Int
    ) {
        // Skips the content when the composer reports nothing changed.
        if ((intValue and 0x51) == 16 && p2.skipping) {
            // Skipping leaves the previously emitted label in place.
            p2.skipToGroupEnd()
        } else {
            val text = ComposeNavigation.getString(p2, 2131952636)
            val style = PaTextStyles.headline
            // Only the text, color and style arguments carry values; every other argument is null,
            // zero or false.
            TextBlock.text(
                text, null, AppColors.buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, p2, 0, 0, 65530
            )
        }
    }
}
