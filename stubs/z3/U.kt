// Thin adapter: z3.U is androidx.navigation.PopUpToBuilder; a = inclusive, b = saveState.
package z3

import androidx.navigation.PopUpToBuilder

typealias U = PopUpToBuilder

val PopUpToBuilder.a: Boolean get() = inclusive
val PopUpToBuilder.b: Boolean get() = saveState
