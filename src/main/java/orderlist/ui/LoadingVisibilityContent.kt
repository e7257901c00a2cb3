/*
 * Supplies the content shown inside an animated-visibility block while loading: a payment spinner
 * sized to 40 dp.
 */
package orderlist.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.PaymentSpinner

val LoadingVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    PaymentSpinner(Modifier.size(40.dp))
}
