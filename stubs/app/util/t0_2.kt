// Thin adapter: app.util.t0_2 is the same R8 bag as bh.t0_2 (OBFUSCATED-MAP.md); y(...) is
// VerticalAnchorable.linkTo$default(anchor, margin).
@file:Suppress("ClassName")

package app.util

object t0_2 {
    @JvmStatic
    fun y(anchorable: Any, anchor: Any, margin: Float, mask: Int) = ConstraintLinks.vertical(anchorable, anchor, margin, mask)
}
