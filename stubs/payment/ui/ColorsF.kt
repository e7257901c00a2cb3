// Thin adapter: f() is the short name under which the payment sheet's code reads a colour of
// material's Colors for what it draws on the pay button (its spinner and done mark): the colour
// on primary (a guess: no file maps the short name; the spinner and the mark sit on the primary-coloured button).
package payment.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

fun Colors.f(): Color = onPrimary
