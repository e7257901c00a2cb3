/*
 * Wraps one of five composable calls as a Function2 of Composer and Int, so the stored modifier,
 * texts, state and click handler can be replayed later against a composer. The mode picks the
 * target: 0 for MapListContent, 1 for EventDetailsRoute, 2 for constrain, 3 for eventCard, and any
 * other value for eventList. The secondary constructor takes state before title and fixes mode at
 * 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package compose

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ui.EventDetailsRoute
import app.util.constrain
import app.util.eventCard
import app.util.eventList
import app.util2.MapListContent
import z3.D_2
import a0.r

class ComposableAction(
    @JvmField val modifier: Modifier,
    @JvmField val title: String,
    @JvmField val state: D_2,
    @JvmField val subtitle: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val flags: Int,
    @JvmField val mode: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, arg: Int) {
        when (mode) {
            0 -> {
                // The incoming Int argument is not used; each branch passes r.a0 of flags with its
                // lowest bit forced on, so flags 4 becomes 5 and flags 5 stays 5.
                val changedFlag = r.a0(flags or 1)
                MapListContent(changedFlag, composer, modifier, title, subtitle, onClick, state)
            }
            1 -> {
                val changedFlag = r.a0(flags or 1)
                EventDetailsRoute(changedFlag, composer, modifier, title, subtitle, onClick, state)
            }
            2 -> {
                val changedFlag = r.a0(flags or 1)
                constrain(changedFlag, composer, modifier, title, subtitle, onClick, state)
            }
            3 -> {
                val changedFlag = r.a0(flags or 1)
                eventCard(changedFlag, composer, modifier, title, subtitle, onClick, state)
            }
            else -> {
                val changedFlag = r.a0(flags or 1)
                eventList(changedFlag, composer, modifier, title, subtitle, onClick, state)
            }
        }
    }

    constructor(
        modifier: Modifier,
        state: D_2,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        flags: Int
    ) : this(modifier, title, state, subtitle, onClick, flags, 0)
}
