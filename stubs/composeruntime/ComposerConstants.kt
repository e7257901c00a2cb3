// Thin adapter: composeruntime.ComposerConstants.EMPTY is Composer.Empty (nothing remembered yet).
package composeruntime

object ComposerConstants {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
