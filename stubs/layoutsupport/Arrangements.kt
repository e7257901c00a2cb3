// Thin adapter: layoutsupport.Arrangements is foundation-layout's Arrangement (top = Arrangement.Top).
package layoutsupport

object Arrangements {
    @JvmField
    val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}
