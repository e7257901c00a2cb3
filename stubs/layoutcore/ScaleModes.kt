// Thin adapter: layoutcore.ScaleModes.defaultScale is Compose ui's ContentScale.Crop (the scale the
// pager's remote images fill their page with).
package layoutcore

object ScaleModes {
    @JvmField
    val defaultScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
}
