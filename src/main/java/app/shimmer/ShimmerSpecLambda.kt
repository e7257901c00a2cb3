/*
 * Two fixed instances, each building a spec through y.e_2.r and y.e_2.v.
 */
package app.shimmer

internal class ShimmerSpecLambda private constructor(private val tag: Int) : () -> Any {
    override fun invoke(): Any = when (tag) {
        // fastSpec passes 2 and 600 where slowSpec passes 1 and 1700. All other arguments match.
        0 -> y.e_2.r(2, 4, 0L, y.e_2.v(600, 200, null, 4))
        else -> y.e_2.r(1, 4, 0L, y.e_2.v(1700, 200, null, 4))
    }

    companion object {
        internal val fastSpec: ShimmerSpecLambda = ShimmerSpecLambda(0)
        internal val slowSpec: ShimmerSpecLambda = ShimmerSpecLambda(1)
    }
}
