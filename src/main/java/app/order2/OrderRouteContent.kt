/*
 * A singleton that serves as a route's content callback, taking the entry, the owner, a Composer
 * and an Int mask.
 */
package app.order2

import androidx.compose.runtime.Composer
import x.f_2
import z3.l

object OrderRouteContent : Function4<f_2, l, Composer, Int, Unit> {
    override fun invoke(
        entry: f_2,
        owner: l,
        composer: Composer,
        mask: Int
    ) {
        // This route renders no content.
    }
}
