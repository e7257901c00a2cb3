// Thin adapter: z3.b_2.F is navigation's default popUpTo builder block (NavOptionsBuilder.popUpTo's
// `popUpToBuilder = {}`), which leaves the PopUpToBuilder as it is.
package z3

import androidx.navigation.PopUpToBuilder

object b_2 {
    @JvmField val F: (PopUpToBuilder) -> Unit = {}
}
