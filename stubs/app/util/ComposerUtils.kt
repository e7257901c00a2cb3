// Thin adapter: app.util.ComposerUtils is a humanized name for Compose runtime helpers;
// updateChangedFlags is androidx.compose.runtime.updateChangedFlags (published for compiled code).
@file:Suppress("INVISIBLE_REFERENCE")

package app.util

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
