// Thin adapter: app.hashing.IntHash is an R8 outline of generated hashCode arithmetic:
// step(value, acc, multiplier) = (acc + value.hashCode()) * multiplier.
package app.hashing

object IntHash {
    @JvmStatic
    fun step(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
