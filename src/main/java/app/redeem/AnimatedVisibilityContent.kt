/*
 * Content for an animated-visibility block; it shows only the redeem overlay.
 */
package app.redeem

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    RedeemOverlay()
}
