// Thin adapter: runtime.ComposerUtils is a humanized name for Compose runtime helpers as
// compiled-form code calls them: updateChangedFlags is androidx.compose.runtime.updateChangedFlags
// (published for compiled code).
@file:Suppress("INVISIBLE_REFERENCE")

package runtime

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
