/*
 * Replays one of 29 numbered composable calls, plus a fallback, from two stored values and a
 * stored changed mask, chosen by an integer mode. The class is itself a (Composer, Int) -> Unit
 * function, so a caller can hold it and invoke it later with a composer. invoke casts item and
 * multiLambda to the types the selected callee expects and forwards them with the composer. Most
 * modes pass item first and multiLambda second, but several reverse that order or call a member of
 * item, so the mode and the two values must be chosen together.
 */
package app.list.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions3.ActionCallback
import app.checkout.CheckoutSummaryScreen
import app.checkout.TaskRunner
import app.checkout.payment.PaymentModelState
import app.chips.ChipGroupInfo
import app.chips.ui.ChipGroupHeader
import app.common.ui.CloseIconButton
import app.common.ui.ImageRecordCard
import app.common.ui.MenuSelectorScreen
import app.common.ui.ReviewSummaryCard
import app.compose.LazyRowBuilder
import app.compose2.Chips
import app.compose2.LabeledText
import app.items.ItemInfo
import app.items.ui.ItemInfoCard
import app.payment.ImageRecord
import app.places.PlaceSectionState
import app.places.ui3.PlaceSection
import app.places.ui3.PlacesHeader
import app.review.ui.ReviewListScreen
import app.review2.ReviewUiState
import app.reward.InviteFriendsContent
import app.reward.InviteFriendsScreenEvents
import app.screens2.MapListHeader
import app.screens2.MapListItems
import app.selection.ItemSelection
import app.ui.state.UiEvent
import app.ui.state.UiState
import app.ui5.StoreHeader
import app.util.FocusForm
import app.util.FocusTarget
import app.util.PaymentModelContent
import app.util.SelectionBar
import app.util.StateScreen
import app.util.TaskRunnerContent
import cashback.widget.ActionButtonWidgetState
import com.jalbenia.tech.checkout.payment.cashback.CustomCashbackActivity
import com.jalbenia.tech.events.details.EventDetailsViewModel
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import com.jalbenia.tech.review.list.ReviewListViewModel
import com.jalbenia.tech.reward.get.GetRewardActivity
import eventdetails.ui.EventDetailsContent
import eventdetails.ui.EventDetailsRoute
import eventdetails.ui.EventUiState
import io.intercom.android.sdk.views.holder.TeamPresenceState

// ================== Anonymous lambdas ==================

// Recomposition callbacks: each mode calls one composable again with its two stored arguments
class ComposePreviewLambda(
    private val item: Any?,
    private val multiLambda: Any?,
    private val changed: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    /**
     * Typed entry for mode 2 only: it takes an ItemInfo and a K.i_2, so the casts in branch 2
     * succeed for objects built this way. Every other mode must go through the primary constructor
     * with untyped values.
     */
    constructor(
        item: ItemInfo,
        multiLambda: K.i_2,
        changed: Int
    ) : this(
        item = item,
        multiLambda = multiLambda,
        changed = changed,
        mode = 2
    )

    /**
     * The flags argument is never read; the branches use the changed value stored at construction,
     * and in most of them it goes into a0.r.a0 with bit 0 set, so a stored 4 is passed in as 5 and
     * a stored 7 stays 7.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // A value whose runtime type does not match its branch's cast throws ClassCastException
        // before the callee runs. Modes outside 0 to 28, negatives included, fall through to the
        // close-button branch.
        when (mode) {
            // Mode 0 expects a HeaderState in item and an ActionCallback in multiLambda, the pair
            // MapListHeader takes.
            0 -> {
                MapListHeader(
                    item as HeaderState,
                    multiLambda as ActionCallback,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            1 -> {
                MapListItems(
                    item as H.E_2,
                    multiLambda as LazyRowBuilder,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            2 -> {
                ItemInfoCard(
                    item as ItemInfo,
                    multiLambda as K.i_2,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            3 -> {
                PlacesHeader(
                    item as Modifier,
                    multiLambda as K.i_2,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            4 -> {
                PlaceSection(
                    item as PlaceSectionState,
                    multiLambda as K.i_2,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Mode 5 passes a Modifier and a TeamPresenceState to v6.a_2.l, in the same
            // modifier-first order as the neighbouring branches.
            5 -> {
                v6.a_2.l(
                    item as Modifier,
                    multiLambda as TeamPresenceState,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            6 -> {
                Chips(
                    item as Modifier,
                    multiLambda as List<*>,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Mode 7 is the only branch whose two values are both Strings, so swapping them at
            // construction raises no cast error and silently changes which text LabeledText gets
            // first.
            7 -> {
                LabeledText(
                    item as String,
                    multiLambda as String,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            8 -> {
                StoreHeader(
                    item as Modifier,
                    multiLambda as A3.A_2,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            9 -> {
                Y.G2_2.a(
                    item as P0.w_2,
                    multiLambda as i0.a_2,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Mode 10 hands the callee a fresh copy of the stored array, so writes to that array's
            // slots never reach the array kept for later invocations; the elements themselves are
            // shared.
            10 -> {
                val values = item as Array<a0.j0_2<*>>
                a0.r.b(
                    values.copyOf(),
                    multiLambda as (Composer, Int) -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Mode 11 passes one a0.j0_2 rather than an array, with multiLambda again cast to a
            // (Composer, Int) -> Unit content function.
            11 -> {
                a0.r.a(
                    item as a0.j0_2<*>,
                    multiLambda as (Composer, Int) -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Modes 12, 15, 20, 22 and 23 take a no-argument callback in multiLambda; an object
            // that does not implement a zero-argument function type fails the cast here.
            12 -> {
                FocusForm(
                    item as FocusTarget,
                    multiLambda as () -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            13 -> {
                MenuSelectorScreen(
                    item as Modifier,
                    multiLambda as MenuSelectorViewModel,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            14 -> {
                SelectionBar(
                    item as Modifier,
                    multiLambda as ItemSelection,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            15 -> {
                CheckoutSummaryScreen(
                    item as ActionButtonWidgetState,
                    multiLambda as () -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            16 -> {
                ChipGroupHeader(
                    item as ChipGroupInfo,
                    multiLambda as String,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Mode 17 calls e on the item itself and passes multiLambda uncast, so the only cast
            // checked in this branch is the one on item.
            17 -> {
                (item as i0.a_2).e(multiLambda, composer, a0.r.a0(changed) or 1)
            }

            18 -> {
                PaymentModelContent(
                    item as Modifier,
                    multiLambda as PaymentModelState,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Modes 19 and 27 call Content on an activity held in item and take the Modifier from
            // multiLambda, the reverse of the modifier-first order used by modes such as 3, 5 and
            // 6.
            19 -> {
                (item as CustomCashbackActivity).Content(
                    multiLambda as Modifier,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            20 -> {
                ReviewListScreen(
                    item as ReviewListViewModel,
                    multiLambda as () -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            21 -> {
                StateScreen(
                    item as UiState,
                    multiLambda as UiEvent,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            22 -> {
                EventDetailsRoute(
                    item as EventDetailsViewModel,
                    multiLambda as () -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            23 -> {
                EventDetailsContent(
                    item as EventUiState,
                    multiLambda as () -> Unit,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            24 -> {
                ReviewSummaryCard(
                    item as Modifier,
                    multiLambda as ReviewUiState,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            25 -> {
                InviteFriendsContent(
                    item as Modifier,
                    multiLambda as InviteFriendsScreenEvents,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            26 -> {
                TaskRunnerContent(
                    item as a0.W_2,
                    multiLambda as TaskRunner,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            27 -> {
                (item as GetRewardActivity).Content(
                    multiLambda as Modifier,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            // Mode 28 passes the ImageRecord first and the Modifier second, so here the Modifier
            // must be stored in multiLambda.
            28 -> {
                ImageRecordCard(
                    item as ImageRecord,
                    multiLambda as Modifier,
                    composer,
                    a0.r.a0(changed or 1)
                )
            }

            else -> {
                // The fallback orders arguments in reverse: computed flags first, then the
                // composer, the Modifier from multiLambda and the click callback from item. For
                // example, mode 29 built with a Modifier in item and a callback in multiLambda
                // throws at the Modifier cast, which is evaluated before the item cast.
                CloseIconButton(
                    a0.r.a0(changed or 1),
                    composer,
                    multiLambda as Modifier,
                    item as () -> Unit
                )
            }
        }
    }
}
