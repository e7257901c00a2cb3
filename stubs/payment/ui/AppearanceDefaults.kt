// Card payment SDK stand-in (a payment gateway, GUIDE §5): the default appearance values that
// payment.ui.DefaultValueFactory hands out, each holding just what the factory passes (all
// unspecified there): five colours, two sizes in dp, a font resource and a font size (packed TextUnit).
package payment.ui

import androidx.compose.ui.graphics.Color

class ResultRunnable(val first: Color, val second: Color, val third: Color, val fourth: Color, val fifth: Color)

class SizeSpec(val width: Float, val height: Float)

class PlacementSpec(val fontResId: Int?, val fontSize: Long)
