package app.util

/** The hash steps that the compiled equals/hashCode pairs of value classes share. */
object HashUtils {
    /** One step of a data class's hashCode: the flag's hash folded into [hash], times [multiplier]. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier
}
