// Thin adapter: f() is the short name under which the payment sheet's code reads a colour of
// material's Colors for what it draws on the pay button (its spinner and done mark): the colour
// on primary.
package payment.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun Colors.f(): Color = onPrimary
