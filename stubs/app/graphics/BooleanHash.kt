// Thin adapter: app.graphics.BooleanHash is an R8 outline of generated hashCode arithmetic:
// step(acc, multiplier, value) = (acc + value.hashCode()) * multiplier.
package app.graphics

object BooleanHash {
    @JvmStatic
    fun step(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}
