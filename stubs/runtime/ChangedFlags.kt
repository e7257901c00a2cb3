// Thin adapter: ChangedFlags.update(flags) is androidx.compose.runtime.updateChangedFlags, which
// compiled-form restart lambdas apply to their captured change flags.
@file:Suppress("INVISIBLE_REFERENCE")

package runtime

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
