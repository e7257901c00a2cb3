// Thin adapter: app.ui.lambda3.Dimension holds the constraintlayout-compose Dimension values the
// code names (WRAP = wrapContent, FILL = fillToConstraints; `fill` is FILL under the lower-case
// name that ConstrainedDimension(Dimension.fill) uses; fillToConstraints and wrapContent under the
// library's own names).
package app.ui.lambda3

object Dimension {
    @JvmField val WRAP: androidx.constraintlayout.compose.Dimension = androidx.constraintlayout.compose.Dimension.wrapContent
    @JvmField val FILL: androidx.constraintlayout.compose.Dimension = androidx.constraintlayout.compose.Dimension.fillToConstraints
    val fill: androidx.constraintlayout.compose.Dimension get() = FILL
    val fillToConstraints: androidx.constraintlayout.compose.Dimension get() = FILL
    val wrapContent: androidx.constraintlayout.compose.Dimension get() = WRAP
}
