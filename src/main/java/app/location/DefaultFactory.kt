package app.location

/**
 * Supplies a new O6.d_2 instance.
 */
object DefaultFactory : () -> O6.d_2 {
    /**
     * Each invocation returns a new instance, so callers never share one.
     */
    override fun invoke(): O6.d_2 = O6.d_2()
}
