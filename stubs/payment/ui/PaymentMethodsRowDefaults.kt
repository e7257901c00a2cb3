// Card payment SDK stand-in (a payment gateway, GUIDE §5): the spacing of the payment sheet's row of
// payment methods (payment.ui.BoxWithConstraintsContent): its side padding and the gap between tiles
// (8 dp, as that file's worked example counts).
package payment.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaymentMethodsRowDefaults {
    val HorizontalPadding: Dp = 16.dp
    val ItemSpacing: Dp = 8.dp
}
