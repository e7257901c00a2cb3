/*
 * Holds one captured value `fn`, an int `i` and a `kind` tag, and its composable `invoke` uses
 * `kind` to pick one of many UI calls, casting `fn` to the type that call expects. For most kinds,
 * `i` is a set of changed-flag bits: the low bit is forced on and the result goes through
 * `ChangedFlags.update`, so the incoming `p2` is ignored. Kinds 9, 10, 13 and 14 serve list, grid,
 * staggered and pager items. For these, `i` is a global item index and `p2` decides whether the
 * group can be skipped. One instance is meant to be handed to the composer as a reusable
 * `(Composer?, Int) -> Unit` body.
 */
package app.ui

import androidx.appcompat.widget.n1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import badges.Badges
import banners.Banners
import cards.Cards
import com.jalbenia.tech.business.details.promo.PromoListActivity
import common.Helpers
import common.Payload
import details.DetailsData
import dialoghost.DialogHosts
import dialogs.DialogScreen
import entities.Entity
import entities.EntityList
import entities.EntitySummary
import fields.Fields
import forms.FormField
import forms.FormState
import forms.Forms
import headers.Headers
import inputs.Inputs
import intervals.ItemModel
import itemlist.ItemLists
import layouts.Layouts
import lazygrid.GridInterval
import lazygrid.GridItemProvider
import lazygrid.GridItemScope
import lazylist.ListInterval
import lazylist.ListItemProvider
import models.HeaderData
import models.ItemData
import models.PageData
import models.SectionData
import offers.Offers
import overlays.OverlayView
import pager.PageInterval
import pager.PageScope
import pager.PagerItemProvider
import products.Product
import rows.RowState
import runtime.ChangedFlags
import runtime.RuntimeComposer
import sections.Sections
import staggered.StaggeredInterval
import staggered.StaggeredItemProvider
import staggered.StaggeredItemScope
import text.TextState
import toolbar.Toolbars
import widgets.Widgets
import window.DialogView
import window.PopupView

class ComposableContentWrapper : Function2<Composer?, Int, Unit> {
    /**
     * Its runtime type must match the branch chosen by `kind`, otherwise the cast in `invoke`
     * throws `ClassCastException`.
     */
    val fn: Any
    /**
     * For most kinds these are changed-flag bits; for the lazy-item kinds it is an index across
     * all intervals of the provider.
     */
    val i: Int
    /**
     * Kinds 0 through 28 have their own branch, and any other value, negative ones included, falls
     * to the `FormSection` branch.
     */
    val kind: Int
    constructor(fn: Any, i: Int, kind: Int) {
        this.kind = kind
        this.fn = fn
        this.i = i
    }

    /**
     * Fixes kind 3, so a plain action is rendered through `Sections.ActionButton`.
     */
    constructor(fn: Function0<*>, i: Int) {
        kind = 3
        this.fn = fn
        this.i = i
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            // Setting bit 0 with `i or 1` before the update is common to every non-lazy branch;
            // `p2` takes no part in these calls.
            0 -> DialogHosts.DialogHost(fn as DialogRouter, p1, ChangedFlags.update(i or 1))
            1 -> Widgets.ItemView(fn as ItemData, p1, ChangedFlags.update(i or 1))
            2 -> Headers.HeaderView(fn as HeaderData, p1, ChangedFlags.update(i or 1))
            3 -> Sections.ActionButton(fn as () -> Unit, p1, ChangedFlags.update(i or 1))
            4 -> Sections.SectionView(fn as SectionData, p1, ChangedFlags.update(i or 1))
            5 -> Sections.PageView(fn as PageData, p1, ChangedFlags.update(i or 1))
            6 -> Toolbars.ToolbarView(fn as n1_2, p1, ChangedFlags.update(i or 1))
            7 -> ItemLists.ItemModelView(fn as ItemModel, p1, ChangedFlags.update(i or 1))
            8 -> (fn as DialogScreen).Render(p1, ChangedFlags.update(i or 1))
            9 -> {
                // The group is skipped only when `p2` masked by 0xb equals exactly 2 and the
                // composer allows skipping; for example `p2` = 6 masks to 2 and can skip, while
                // `p2` = 3 masks to 3 and always composes.
                if ((p2 and 0xb) == 2 && (p1 as RuntimeComposer).canSkip()) {
                    (p1 as RuntimeComposer).skipToGroupEnd()
                } else {
                    val provider = fn as ListItemProvider
                    val intervals = provider.content.intervals
                    val index = i
                    // `intervalAt` returns the interval that contains the global index. With an
                    // interval starting at 10 and `i` = 13, the item receives local index 3.
                    val interval = intervals.intervalAt(index)
                    val localIndex = index - interval.startIndex
                    val item = (interval.value as ListInterval).item
                    // The list branch passes the provider's own `itemScope` and flags 0, whereas
                    // the grid and staggered branches pass a shared scope object and flags 6.
                    item.invoke(provider.itemScope, localIndex, p1, 0)
                }
            }
            10 -> {
                if ((p2 and 0xb) == 2 && (p1 as RuntimeComposer).canSkip()) {
                    (p1 as RuntimeComposer).skipToGroupEnd()
                } else {
                    // Finds the item the same way as the list branch, but uses the `GridItemScope`
                    // object as the receiver.
                    val intervals = (fn as GridItemProvider).content.intervals
                    val index = i
                    val interval = intervals.intervalAt(index)
                    val localIndex = index - interval.startIndex
                    (interval.value as GridInterval).item.invoke(GridItemScope, localIndex, p1, 6)
                }
            }
            11 -> (fn as ComposeView).Content(p1, ChangedFlags.update(i or 1))
            12 -> Inputs.TextInput(fn as TextState, p1, ChangedFlags.update(i or 1))
            13 -> {
                if ((p2 and 0xb) == 2 && (p1 as RuntimeComposer).canSkip()) {
                    (p1 as RuntimeComposer).skipToGroupEnd()
                } else {
                    // Uses the same index lookup for staggered items, with the shared
                    // `StaggeredItemScope` receiver.
                    val intervals = (fn as StaggeredItemProvider).content.intervals
                    val index = i
                    val interval = intervals.intervalAt(index)
                    val localIndex = index - interval.startIndex
                    (interval.value as StaggeredInterval).item.invoke(StaggeredItemScope, localIndex, p1, 6)
                }
            }
            14 -> {
                if ((p2 and 0xb) == 2 && (p1 as RuntimeComposer).canSkip()) {
                    (p1 as RuntimeComposer).skipToGroupEnd()
                } else {
                    // Pager pages are found by the same interval lookup and are invoked with
                    // `PageScope` and flags 0.
                    val intervals = (fn as PagerItemProvider).content.intervals
                    val index = i
                    val interval = intervals.intervalAt(index)
                    val localIndex = index - interval.startIndex
                    (interval.value as PageInterval).item.invoke(PageScope, localIndex, p1, 0)
                }
            }
            15 -> Fields.RowField(fn as RowState, p1, ChangedFlags.update(i or 1))
            16 -> (fn as PromoListActivity).Screen(p1, ChangedFlags.update(i or 1))
            17 -> Cards.DetailsCard(fn as DetailsData, p1, ChangedFlags.update(i or 1))
            // Here `fn` is itself a composable body, which is wrapped by `Layouts.Wrapper`.
            18 -> Layouts.Wrapper(fn as (Composer?, Int) -> Unit, p1, ChangedFlags.update(i or 1))
            19 -> Cards.EntityCard(fn as Entity, p1, ChangedFlags.update(i or 1))
            20 -> Sections.EntityListView(fn as EntityList, p1, ChangedFlags.update(i or 1))
            21 -> Banners.SummaryBanner(fn as EntitySummary, p1, ChangedFlags.update(i or 1))
            22 -> (fn as OverlayView).Content(p1, ChangedFlags.update(i or 1))
            23 -> Offers.ProductOffer(fn as Product, p1, ChangedFlags.update(i or 1))
            24 -> Badges.PayloadBadge(fn as Payload, p1, ChangedFlags.update(i or 1))
            // `fn` may be null here, because the cast is to `Int?` and the nullable value is
            // passed through as is.
            25 -> Helpers.ResourceContent(fn as Int?, p1, ChangedFlags.update(i or 1))
            26 -> (fn as DialogView).Content(p1, ChangedFlags.update(i or 1))
            27 -> (fn as PopupView).Content(p1, ChangedFlags.update(i or 1))
            // This is the last explicit kind; the branch after it catches every other kind and
            // casts `fn` to `FormField`.
            28 -> Forms.FormView(fn as FormState, p1, ChangedFlags.update(i or 1))
            else -> Forms.FormSection(fn as FormField, p1, ChangedFlags.update(i or 1))
        }
    }
}
