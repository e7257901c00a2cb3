/*
 * A function object that takes no arguments and always returns null.
 */
package app.image

object NullReturningFunction : () -> Any? {
    override fun invoke(): Any? = null
}
