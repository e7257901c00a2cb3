/*
 * Builds the places list. PlaceItemList lays out a titled pager section whose pages come from
 * ItemsContentLambda over the items, and PlaceItemCard draws one card whose content comes from
 * PlaceCardContentLambda. Both open a group on the composer under a fixed key, and afterwards
 * store a restart lambda on the current scope, which recomposition uses to call them again with
 * the captured arguments. ITEM_WIDTH is fed into each card's modifier chain.
 */
package app.places

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.PlaceCardContentLambda
import app.common.CountLambda
import app.content.ItemsContentLambda
import app.recompose.PlaceItemCardRestart
import app.res.Strings
import app.scopes.RestartLambda
import app.sections.SectionLayouts
import app.uistate.BasketItemAdapter

/**
 * Layout sizes and the card and list blocks of the places screen.
 */
object PlaceListLayouts {

    const val ITEM_WIDTH = 272f
    const val ITEM_HEIGHT = 206f

    /**
     * Card for a single item; the card content is built by [PlaceCardContentLambda].
     */
    @JvmStatic
    fun PlaceItemCard(
        modifier: Modifier,
        item: BasketItemAdapter,
        onClick: Function1<BasketItemAdapter, Unit>,
        composer: Composer,
        changed: Int
    ) {
        var cardModifier = modifier
        val composerImpl = composer as a0.o_2
        composerImpl.a0(-1400154145)
        // Bits 0 and 1 (value 6) are always set in dirty; item is checked only when the 0x70 bits
        // of changed are clear, adding 32 if the composer reports it changed and 16 if not.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.g(item)) 32 else 16
        }
        // Skipping needs the masked dirty bits to equal 146 and the composer to allow it; e.g.
        // with changed 0 and neither item nor onClick changed, dirty is 6 or 16 or 128 = 150, and
        // 150 and 0x2db = 146, so the body is skipped.
        if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty) and 0x2db) == 146 && composerImpl.G()) {
            composerImpl.S()
        } else {
            // The card always starts from the plain modifier, not the one passed in.
            cardModifier = m0.n_2.a
            val shape: O.h_2 = O.i_2.c(PlaceCardDimens.cornerRadius)
            val colors: Y.T_2 = Y.F0_2.y(s0.u_2.e, 0L, composerImpl, 6, 14)
            val elevation: Y.W_2 = Y.F0_2.z(2f, composerImpl, 62)
            Y.F0_2.g(
                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(cardModifier, 1.0f), ITEM_WIDTH),
                shape, colors, elevation, i0.f_2.b(composerImpl, 913745114, PlaceCardContentLambda(item, onClick)),
                composerImpl, 24576, 0
            )
        }
        // The restart is stored in both paths, so a skipped card can still be recomposed later; it
        // captures cardModifier, which after a full run holds the plain modifier.
        val scope: a0.k0_2? = composerImpl.y()
        if (scope != null) {
            scope.d = PlaceItemCardRestart(cardModifier, item, onClick, changed)
        }
    }

    /**
     * Titled, padded pager section over [items]; the title comes from a string resource.
     */
    @JvmStatic
    fun PlaceItemList(
        modifier: Modifier,
        title: String,
        items: List<BasketItemAdapter>,
        listState: K.i_2,
        onOpenDetails: Function1<BasketItemAdapter, Unit>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as a0.o_2
        composerImpl.a0(707064380)
        val baseModifier = m0.n_2.a
        // The shown title comes from this string resource, and this resolved text, together with
        // the plain modifier, is what the restart lambda captures.
        val resolvedTitle = Strings.text(composerImpl, 2131951700)
        // Dirty is changed with its 0x70 bits cleared; shifted copies of it make up part of the
        // flags passed to TitledPager.
        val dirty = changed and 0x70.inv()
        // The pager state starts at page 0 and is given a CountLambda built over items.
        val pagerState: L.E_2 = L.I_2.a(0, CountLambda(4, items), composerImpl, 3)
        // The same 16f goes to a_2.m, to all four values of G.i0_2 and to the separate spacing
        // argument.
        val spacing = 16f
        SectionLayouts.TitledPager(
            null, androidx.compose.foundation.layout.a_2.m(baseModifier, spacing, 0.0f, 2), baseModifier, pagerState,
            G.i0_2(spacing, spacing, spacing, spacing), spacing, resolvedTitle, listState,
            null, null, i0.f_2.b(composerImpl, 603280310, ItemsContentLambda(items, onOpenDetails, 1)), composerImpl,
            ((dirty shl 6) and 0x380) or 0x36030 or ((dirty shl 12) and 0x1c00000), 6, 769
        )
        val scope: a0.k0_2? = composerImpl.y()
        if (scope != null) {
            // The restart keeps the original changed value, not dirty.
            scope.d = RestartLambda(baseModifier, resolvedTitle, items, listState, onOpenDetails, changed, 14)
        }
    }
}
