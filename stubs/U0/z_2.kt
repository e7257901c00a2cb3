// Thin adapter: U0.z_2 is androidx.compose.ui.text.font.FontWeight; its Companion constants are
// read under short names (H..L are the weights of the app's six font files: Light, Normal,
// Medium, SemiBold, Bold; A..G are W300..W900).
@file:Suppress("ObjectPropertyName")

package U0

import androidx.compose.ui.text.font.FontWeight

typealias z_2 = FontWeight

val FontWeight.Companion.A: FontWeight get() = W300
val FontWeight.Companion.B: FontWeight get() = W400
val FontWeight.Companion.C: FontWeight get() = W500
val FontWeight.Companion.D: FontWeight get() = W600
val FontWeight.Companion.E: FontWeight get() = W700
val FontWeight.Companion.F: FontWeight get() = W800
val FontWeight.Companion.G: FontWeight get() = W900
val FontWeight.Companion.H: FontWeight get() = Light
val FontWeight.Companion.I: FontWeight get() = Normal
val FontWeight.Companion.J: FontWeight get() = Medium
val FontWeight.Companion.K: FontWeight get() = SemiBold
val FontWeight.Companion.L: FontWeight get() = Bold
