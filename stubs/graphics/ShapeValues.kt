// Thin adapter: graphics.ShapeValues.defaultShape is Compose ui's RectangleShape (background's
// default shape).
package graphics

object ShapeValues {
    @JvmField
    val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
