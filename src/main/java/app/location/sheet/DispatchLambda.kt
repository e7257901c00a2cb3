/*
 * Packs many unrelated single-argument behaviours into one Function1. The integer kind picks a
 * branch of invoke, which casts target and arg to that branch's types and acts on target. Most
 * branches forward arg to a view model, handler or view and return Unit. Kinds 2, 15 and 18 apply
 * a scroll delta to a cached measure result in place when every bound check passes, otherwise they
 * take a fallback path, and they return the amount consumed. Kind 17 is built by the secondary
 * constructor and forwards a close result to another DispatchLambda. The object keeps no state
 * beyond target and kind; all writes go to the captured objects.
 */
package app.location.sheet

import app.address.form.AddressFormState

import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView

import app.basket.BasketScreenEvents
import basketmodel.BasketAction
import callback.SelectionCallback

import com.jalbenia.tech.business.details.promo.PromoListViewModel
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import com.jalbenia.tech.location.search.SearchLocationViewModel
import com.jalbenia.tech.preferences.main.NutritionMainViewModel

import effect.DisposeCallback
import errors.FailureHandler
import listevents.ItemSelected
import listevents.ListEvent
import orderdetails.ui.NavigationEvents
import nutrition.NutritionItemToggled
import promo.Promo
import app.ui.ScreenActionHandler
import searchlocation.CloseWithResult
import searchlocation.SearchLocationEffect
import app.search.ui.SearchQueryChanged
import signup.SignUpUiState
import signup.SignUpViewModel
import signupflow.SignUpState

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Single-argument lambda bodies shared by several call sites: [kind] selects the body,
 * [target] is the captured value it works on.
 */
public class DispatchLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The marker argument is never read. The result is a kind 17 lambda whose target is forwardTo,
     * so a CloseWithResult effect passed to it calls forwardTo with that effect's result.
     */
    constructor(marker: ForwardMarker?, forwardTo: DispatchLambda?) : this(forwardTo, 17)

    /**
     * Each branch casts target and arg to the types its kind expects, so pairing a kind with the
     * wrong values fails at the cast. Kinds 2, 11, 15, 18 and 26 return a number, kinds 6 and 7 a
     * string, and kinds 3, 9 and 10 a new DisposeCallback; the rest return Unit. Any kind not
     * listed, including a negative one, calls the FailureHandler target and ignores arg.
     */
    override fun invoke(arg: Any?): Any? {
        val captured = target
        return when (kind) {
            0 -> {
                val activity = captured as LocationSinglePaneActivity
                // A true argument sets result code -1 (RESULT_OK) with the search-location extra
                // before finishing. With false the activity finishes without setting a result
                // here.
                if (arg as Boolean) {
                    val intent = Intent()
                    intent.putExtra("extra-search-location-result", "")
                    activity.setResult(-1, intent)
                }
                activity.finish()
                Unit
            }
            1 -> {
                // The emitted state is stored with no comparison, so re-emitting the same state
                // simply stores it again.
                val state = arg as AddressFormState
                (captured as LocationSinglePaneViewModel).addressFormState = state
                Unit
            }
            2 -> {
                // Scrolls the measured list in place when the delta fits, otherwise asks for a remeasure.
                var delta = -(arg as Number).toFloat()
                // The input is negated here and the result negated again at the end, so the
                // caller's sign convention is kept while state.d accumulates in the opposite
                // direction.
                val state = captured as I.F_2
                // If the check for the delta's direction is false (a() for negative, b() for
                // positive), the delta becomes 0 and nothing scrolls. A zero delta passes both
                // tests, enters the else branch and adds nothing.
                if (delta < 0f && !state.a() || delta > 0f && !state.b()) {
                    delta = 0f
                } else {
                    // A pending amount above half a pixel on entry throws. The end of this branch
                    // resets any such amount to 0, so normal calls start below the limit.
                    if (!(abs(state.d) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.d)
                    }
                    state.d += delta
                    // Amounts of half a pixel or less stay in state.d and carry into the next
                    // call. For example, two drags of 0.3 add up to 0.6, and only then does 1
                    // pixel scroll.
                    if (abs(state.d) > 0.5f) {
                        val layoutInfoState = state.b
                        val result = layoutInfoState.value as I.u_2
                        val pending = state.d
                        // Rounded to whole pixels: a pending amount of -2.6 gives -3.
                        val pixels = pending.roundToInt()
                        var scrolledInPlace = false
                        // The in-place path needs result.e false, a non-empty item list and a
                        // non-null result.a. If any of these fails, control falls through to the
                        // fallback below.
                        if (!result.e) {
                            val items = result.f as List<*>
                            if (items.isNotEmpty()) {
                                val firstVisibleItem = result.a
                                if (firstVisibleItem != null) {
                                    // The first visible item's offset after the move must stay in
                                    // [0, firstVisibleItem.g). For example, result.b 10 and pixels
                                    // 4 give 6, which is valid when g exceeds 6; pixels 12 gives
                                    // -2, which forces the fallback.
                                    val newOffset = result.b - pixels
                                    if (newOffset >= 0 && newOffset < firstVisibleItem.g) {
                                        val first = items.first() as I.v_2
                                        val last = items.last() as I.v_2
                                        // If either end item has t set, the in-place path is
                                        // skipped.
                                        if (!first.t && !last.t) {
                                            val orientation = result.j
                                            val afterContentPadding = result.h
                                            val beforeContentPadding = result.g
                                            // The smaller of the two end margins must strictly
                                            // exceed the pixel magnitude, so a move equal to the
                                            // margin is refused. Negative pixels are compared as
                                            // -pixels.
                                            val fits = if (pixels < 0) {
                                                min(
                                                    z9.a_2.Y(first, orientation) + first.m - beforeContentPadding,
                                                    z9.a_2.Y(last, orientation) + last.m - afterContentPadding
                                                ) > -pixels
                                            } else {
                                                min(
                                                    beforeContentPadding - z9.a_2.Y(first, orientation),
                                                    afterContentPadding - z9.a_2.Y(last, orientation)
                                                ) > pixels
                                            }
                                            if (fits) {
                                                // The cached result is first changed here; every
                                                // check above runs before any write, so a refused
                                                // move leaves it untouched.
                                                result.b -= pixels
                                                val size = items.size
                                                for (i in 0 until size) {
                                                    val item = items[i] as I.v_2
                                                    // Items with t set keep their offsets.
                                                    if (!item.t) {
                                                        val offset = item.q
                                                        // Only the main-axis half of the packed offset moves by
                                                        // pixels: the low 32 bits when vertical, else the high.
                                                        item.q = bh.f0_2.f(
                                                            (offset shr 32).toInt() + (if (orientation == D.f0_2.Vertical) 0 else pixels),
                                                            (offset and 0xffffffffL).toInt() + (if (orientation == D.f0_2.Vertical) pixels else 0)
                                                        )
                                                        val placeableCount = item.h.size
                                                        // For each placeable index p, the animation in slot
                                                        // p of this item's entry is shifted by the same
                                                        // main-axis amount as the item. The entry is looked
                                                        // up by item.b only when animations.e is non-zero;
                                                        // missing entries and null slots are skipped.
                                                        for (p in 0 until placeableCount) {
                                                            val key = item.b
                                                            val animations = item.k.a
                                                            val info = if (animations.e != 0) animations.e(key) as I.d_2? else null
                                                            val itemAnimations = info?.c
                                                            val animation = if (itemAnimations != null) itemAnimations[p] else null
                                                            if (animation != null) {
                                                                val animationOffset = animation.e
                                                                animation.e = bh.f0_2.f(
                                                                    (animationOffset shr 32).toInt() + (if (orientation == D.f0_2.Vertical) 0 else pixels),
                                                                    (animationOffset and 0xffffffffL).toInt() + (if (orientation == D.f0_2.Vertical) pixels else 0)
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // result.d records the pixels applied by this
                                                // in-place move.
                                                result.d = pixels
                                                // result.c is only ever set to true here and never
                                                // cleared.
                                                if (!result.c && pixels > 0) {
                                                    result.c = true
                                                }
                                                // The updated result is handed back through state.e,
                                                // state.s is written with Unit, then state.f
                                                // receives pending - state.d along with the result.
                                                state.e(result, true)
                                                state.s.value = Unit
                                                state.f(pending - state.d, result)
                                                scrolledInPlace = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The fallback calls j() on state.l when it is non-null and reads
                        // layoutInfoState.value again instead of reusing result.
                        if (!scrolledInPlace) {
                            state.l?.j()
                            state.f(pending - state.d, layoutInfoState.value as I.u_2)
                        }
                    }
                    // Anything still above half a pixel is taken out of the returned delta and
                    // state.d is cleared. For example, input 5 gives delta -5; if state.d is -2
                    // here, delta becomes -3 and the call returns 3.
                    if (!(abs(state.d) <= 0.5f)) {
                        delta -= state.d
                        state.d = 0f
                    }
                }
                -delta
            }
            // Kinds 3, 9 and 10 ignore arg and wrap target in a new DisposeCallback tagged 1, 2 or
            // 3 respectively.
            3 -> DisposeCallback(captured as I0.m0_2, 1)
            4 -> {
                // The call runs only when this flips the flag from false to true. However many
                // times this is invoked, the call therefore happens once until the flag is set
                // back to false. arg is ignored.
                if (I0.s0_2.b.compareAndSet(false, true)) {
                    (captured as hi.i_2).o(Unit)
                }
                Unit
            }
            5 -> {
                // The position is forwarded unchanged to the handler.
                val position = arg as Hh.i_2
                (captured as ScreenActionHandler).invoke(position)
                Unit
            }
            // An element that is the collection itself, checked by identity, prints a placeholder
            // instead of its own toString, which could recurse without end. A null element prints
            // "null".
            6 -> if (arg === captured) "(this Collection)" else arg.toString()
            7 -> {
                // Key and value are checked separately, so a map stored as its own value prints as
                // key=(this Map).
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                StringBuilder()
                    .append(if (key === captured) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== captured) value.toString() else "(this Map)")
                    .toString()
            }
            8 -> {
                (arg as s0.T_2).a((captured as J.q_2).i.k())
                Unit
            }
            9 -> DisposeCallback(captured as J.A_2, 2)
            10 -> DisposeCallback(captured as J.I_2, 3)
            11 -> {
                // Index of the item whose key equals the argument, or -1.
                val provider = (captured as bi.g_2).invoke() as J.C_2
                // A new provider is fetched through target's invoke on each call, and its count is
                // read once before the scan. Because the first equal item wins, duplicates after
                // it are never reported.
                val count = provider.c()
                var index = 0
                while (true) {
                    // Running past count yields -1; this is also the result for an empty provider.
                    if (index >= count) {
                        index = -1
                        break
                    }
                    if (provider.b(index).equals(arg)) {
                        break
                    }
                    index++
                }
                index
            }
            12 -> {
                // Every query string is sent as a SearchQueryChanged event; nothing here debounces
                // or drops repeats.
                val query = arg as String
                (captured as SearchLocationViewModel).onEvent(SearchQueryChanged(query))
                Unit
            }
            13 -> {
                val event = arg as ListEvent
                // Any ListEvent other than ItemSelected is ignored.
                if (event is ItemSelected) {
                    (captured as SelectionCallback).invoke(event.first, event.second)
                }
                Unit
            }
            14 -> {
                val signUpState = arg as SignUpState
                val viewModel = captured as SignUpViewModel
                // The error message is cleared before the loop, so it happens once even when the
                // update retries.
                viewModel.errorMessage.value = null
                // Compare-and-set loop: read the current state, build a replacement from it, and
                // retry if another writer changed uiState in between, so no concurrent update is
                // overwritten.
                do {
                    val uiState = viewModel.uiState
                    val current = uiState.value
                    val currentState = current as SignUpUiState
                    // Ordinals 0 and 1 keep the existing form. Ordinal 2 rebuilds the form from
                    // the three providers' current strings, and any other ordinal throws.
                    val form = when (signUpState.ordinal) {
                        0, 1 -> currentState.form
                        2 -> SignUpViewModel.buildForm(
                            viewModel,
                            (viewModel.firstInput.provider as Function0<*>).invoke() as String,
                            (viewModel.secondInput.provider as Function0<*>).invoke() as String,
                            (viewModel.thirdInput.provider as Function0<*>).invoke() as String
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                } while (!uiState.compareAndSet(current, SignUpUiState.copyDefault(currentState, form, false, false, signUpState, 126)))
                Unit
            }
            15 -> {
                // Scrolls the measured staggered grid in place when the delta fits, otherwise asks for a remeasure.
                var delta = -(arg as Number).toFloat()
                // The steps match kind 2, but state.m_2 holds the pending amount and the in-place
                // check visits every item, not just the first and last.
                val state = captured as K.C_2
                if (delta < 0f && !state.a() || delta > 0f && !state.b()) {
                    delta = 0f
                } else {
                    if (!(abs(state.m_2) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.m_2)
                    }
                    state.m_2 += delta
                    if (abs(state.m_2) > 0.5f) {
                        val layoutInfoState = state.b
                        val result = layoutInfoState.value as K.r
                        val pending = state.m_2
                        val pixels = pending.roundToInt()
                        var scrolledInPlace = false
                        if (!result.f) {
                            val items = result.h as List<*>
                            // result.a and result.b must also be non-empty; otherwise control
                            // falls through to the fallback.
                            if (items.isNotEmpty() && result.a.size != 0) {
                                val offsets = result.b
                                if (offsets.size != 0) {
                                    var fits = true
                                    val size = items.size
                                    for (i in 0 until size) {
                                        val item = items[i] as K.u_2
                                        // An item with q set refuses the move. So does one whose
                                        // offset item.b() would cross 0: offset 5 with pixels -7
                                        // gives -2, so the "<= 0" test changes and fits becomes
                                        // false.
                                        if (item.q || (item.b() <= 0) != (item.b() + pixels <= 0)) {
                                            fits = false
                                            break
                                        }
                                        val itemOffset = item.b()
                                        val beforeContentPadding = result.i
                                        val sizeWithSpacings = item.m
                                        // An item reaching into the before padding refuses when
                                        // its margin is at most the move. For example, padding 20,
                                        // offset 15 and pixels 5 give 20 - 15 <= 5, which refuses;
                                        // pixels 4 passes.
                                        if (itemOffset <= beforeContentPadding &&
                                            (if (pixels < 0) item.b() + sizeWithSpacings - beforeContentPadding <= -pixels
                                            else beforeContentPadding - item.b() <= pixels)
                                        ) {
                                            fits = false
                                            break
                                        }
                                        val itemEnd = item.b() + sizeWithSpacings
                                        val afterContentPadding = result.j
                                        // This is the same test at the end side, applied when the
                                        // item's end reaches afterContentPadding.
                                        if (itemEnd >= afterContentPadding &&
                                            (if (pixels < 0) item.b() + sizeWithSpacings - afterContentPadding <= -pixels
                                            else afterContentPadding - item.b() <= pixels)
                                        ) {
                                            fits = false
                                            break
                                        }
                                    }
                                    if (fits) {
                                        // Every entry of result.b shifts by the same pixel count,
                                        // and only after every item has passed the checks.
                                        for (i in offsets.indices) {
                                            offsets[i] -= pixels
                                        }
                                        val itemCount = items.size
                                        for (i in 0 until itemCount) {
                                            val item = items[i] as K.u_2
                                            if (!item.q) {
                                                val offset = item.r
                                                // Here each item carries its own orientation flag d,
                                                // whereas kind 2 reads the orientation from the
                                                // result.
                                                val vertical = item.d
                                                item.r = bh.f0_2.f(
                                                    if (vertical) (offset shr 32).toInt() else (offset shr 32).toInt() + pixels,
                                                    if (vertical) (offset and 0xffffffffL).toInt() + pixels else (offset and 0xffffffffL).toInt()
                                                )
                                                val placeableCount = item.c.size
                                                for (p in 0 until placeableCount) {
                                                    val key = item.b
                                                    val animations = item.j.a
                                                    val info = if (animations.e != 0) animations.e(key) as K.a_2? else null
                                                    val itemAnimations = info?.d
                                                    val animation = if (itemAnimations != null) itemAnimations[p] else null
                                                    if (animation != null) {
                                                        val animationOffset = animation.e
                                                        animation.e = bh.f0_2.f(
                                                            if (vertical) (animationOffset shr 32).toInt()
                                                            else (animationOffset shr 32).toInt() + pixels,
                                                            if (vertical) (animationOffset and 0xffffffffL).toInt() + pixels
                                                            else (animationOffset and 0xffffffffL).toInt()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // result.c records the pixels applied, and result.e is a
                                        // one-way flag set on the first positive move.
                                        result.c = pixels
                                        if (!result.e && pixels > 0) {
                                            result.e = true
                                        }
                                        state.e(result, true)
                                        state.v.value = Unit
                                        state.f(pending - state.m_2, result)
                                        scrolledInPlace = true
                                    }
                                }
                            }
                        }
                        // The fallback calls j() on state.f when it is non-null, then passes the
                        // freshly read result.
                        if (!scrolledInPlace) {
                            state.f?.j()
                            state.f(pending - state.m_2, layoutInfoState.value as K.r)
                        }
                    }
                    // As in kind 2, a leftover above half a pixel is removed from the returned
                    // delta and reset to 0.
                    if (!(abs(state.m_2) <= 0.5f)) {
                        delta -= state.m_2
                        state.m_2 = 0f
                    }
                }
                -delta
            }
            16 -> {
                val action = arg as BasketAction
                (captured as BasketScreenEvents).onAction.invoke(action)
                Unit
            }
            17 -> {
                val effect = arg as SearchLocationEffect
                // Other effects are ignored. The forwarded lambda receives effect.result, not the
                // effect itself.
                if (effect is CloseWithResult) {
                    (captured as DispatchLambda).invoke(effect.result)
                }
                Unit
            }
            18 -> {
                // Scrolls the measured pager in place when the delta fits, otherwise moves the page offset and remeasures.
                val delta = (arg as Number).toFloat()
                val state = captured as L.C_2
                val position = state.e
                val currentPage = (position.y as a0.a0_2).k()
                val offsetFraction = position.z as a0.Z_2
                // Page position as a float: page 2 with fraction 0.25 gives 2.25, and times
                // pagerState.m() of 400 that gives absolute 900.
                val pageFloat = offsetFraction.k() + currentPage
                val pagerState = position.x as L.C_2
                val absolute = (pageFloat * pagerState.m()).roundToInt().toFloat()
                // state.i carries the sub-pixel remainder from the previous call, and the sum is
                // clamped to [0, state.h]. For example, absolute 900, delta 150, state.i 0.4 and h
                // 1000 give 1050.4, clamped to 1000: consumed is 100 and withinBounds is false.
                val newValue = absolute + delta + state.i
                val clamped = newValue.coerceIn(0f, state.h)
                val withinBounds = newValue == clamped
                val consumed = clamped - absolute
                state.j = consumed
                // state.d records the direction only for a non-zero consumed amount; a zero leaves
                // the previous value.
                if (abs(consumed) != 0f) {
                    state.d.value = consumed > 0f
                }
                val consumedInt = consumed.roundToInt()
                val result = state.p.value as L.u_2
                // pixels has the opposite sign to consumed, matching the negation used in kinds 2
                // and 15.
                val pixels = -consumedInt
                val pageSizeWithSpacing = result.b + result.c
                if (!result.m) {
                    val pages = result.a as List<*>
                    if (pages.isNotEmpty() && result.h != null) {
                        val newOffset = result.k - pixels
                        // The in-place path needs result.m false, non-empty pages, a non-null
                        // result.h, and a new offset inside [0, pageSizeWithSpacing).
                        if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                            // A zero page size gives fraction 0 instead of dividing by zero. For
                            // example, pixels -100 with a size plus spacing of 400 gives -0.25.
                            val fraction = if (pageSizeWithSpacing != 0) {
                                pixels.toFloat() / pageSizeWithSpacing
                            } else {
                                0f
                            }
                            val newFraction = result.j - fraction
                            // result.i must be non-null and newFraction must stay strictly between
                            // -0.5 and 0.5. For example, result.j 0.3 and fraction -0.25 give
                            // 0.55, which sends the call to the fallback.
                            if (result.i != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                val first = pages.first() as L.g_2
                                val last = pages.last() as L.g_2
                                val afterContentPadding = result.f
                                val beforeContentPadding = result.e
                                // This is the same end-margin test as kind 2, but the margins come
                                // from first.m and last.m plus pageSizeWithSpacing.
                                val fits = if (pixels < 0) {
                                    min(
                                        first.m + pageSizeWithSpacing - beforeContentPadding,
                                        last.m + pageSizeWithSpacing - afterContentPadding
                                    ) > -pixels
                                } else {
                                    min(beforeContentPadding - first.m, afterContentPadding - last.m) > pixels
                                }
                                if (fits) {
                                    result.j -= fraction
                                    result.k -= pixels
                                    val size = pages.size
                                    for (i in 0 until size) {
                                        val page = pages[i] as L.g_2
                                        page.m += pixels
                                        val placeableOffsets = page.l
                                        val length = placeableOffsets.size
                                        for (p in 0 until length) {
                                            val vertical = page.j
                                            // Odd indexes are shifted when page.j is true and even
                                            // indexes otherwise, so only one of each pair of
                                            // stored offsets moves.
                                            if (vertical && p % 2 == 1 || !vertical && p % 2 == 0) {
                                                placeableOffsets[p] += pixels
                                            }
                                        }
                                    }
                                    if (!result.l && pixels > 0) {
                                        result.l = true
                                    }
                                    state.g(result, true)
                                    state.C_3.value = Unit
                                    // The fractional part lost by rounding is saved for the next
                                    // call: consumed 100.4 rounds to 100 and leaves 0.4.
                                    state.i = consumed - consumedInt
                                    // Within bounds the caller gets the whole delta back as used;
                                    // after clamping, only the consumed part is returned.
                                    return if (withinBounds) delta else consumed
                                }
                            }
                        }
                    }
                }
                // The fallback moves offsetFraction by whole pixels divided by pagerState.m():
                // consumedInt 100 with m() 400 adds 0.25, and m() 0 adds nothing. It then calls
                // j() on the node held in state.y_3, if there is one.
                val fractionDelta = if (pagerState.m() == 0) 0f else consumedInt.toFloat() / pagerState.m()
                offsetFraction.p(offsetFraction.k() + fractionDelta)
                (state.y_3.value as androidx.compose.ui.node.a_2?)?.j()
                state.i = consumed - consumedInt
                if (withinBounds) delta else consumed
            }
            19 -> {
                // The float is passed on as is, with no clamping here.
                val value = (arg as Number).toFloat()
                (captured as L.K_2).b.b.p(value)
                Unit
            }
            20 -> {
                N0.r.B.a(arg as N0.w_2, captured as O0.a_2)
                Unit
            }
            21 -> {
                N0.t_2.e(arg as N0.w_2, (captured as N0.g_2).a)
                Unit
            }
            22 -> {
                val route = arg as String
                (captured as NavigationEvents).invoke(route)
                Unit
            }
            23 -> {
                val coordinates = arg as F0.q_2
                // Only field d of the computed bounds is written to target.
                val bounds = F0.Z_2.h(coordinates).u(coordinates, true)
                (captured as a0.Z_2).p(bounds.d)
                Unit
            }
            24 -> {
                val bitmap = arg as Bitmap?
                val view = captured as ImageView
                // A non-null bitmap makes the view VISIBLE (0) and sets the image. A null one
                // makes it GONE (8) and leaves the previous image in place.
                if (bitmap != null) {
                    view.visibility = 0
                    view.setImageBitmap(bitmap)
                } else {
                    view.visibility = 8
                }
                Unit
            }
            25 -> {
                val matrix = (arg as s0.H_2).a
                val coordinates = captured as F0.q_2
                F0.Z_2.h(coordinates).j(coordinates, matrix)
                Unit
            }
            26 -> {
                // Clamps the scroll so the offset stays between 0 and the maximum.
                var delta = (arg as Number).toFloat()
                val scrollPosition = captured as P.w0_2
                val newOffset = scrollPosition.a.k() + delta
                val maximum = scrollPosition.b
                val maxOffset = maximum.k()
                val offset = scrollPosition.a
                // For example, offset 90, maximum 100 and delta 30 give newOffset 120, so delta
                // becomes 10 and the offset ends at 100. Delta -120 from 90 becomes -90. The
                // return value is the delta actually applied.
                if (newOffset > maxOffset) {
                    delta = maximum.k() - offset.k()
                } else if (newOffset < 0f) {
                    delta = -offset.k()
                }
                offset.p(offset.k() + delta)
                delta
            }
            27 -> {
                val promo = arg as Promo
                val selectedPromo = (captured as PromoListViewModel).selectedPromo
                // The comparison is by identity: the same Promo instance clears the selection,
                // while an equal but distinct instance replaces it.
                selectedPromo.value = if (selectedPromo.value !== promo) promo else null
                Unit
            }
            28 -> {
                val event = arg as NutritionItemToggled
                val model = captured as NutritionMainViewModel
                val item = event.item
                val selectedItems = model.selectedItems
                val current = selectedItems.value
                // A null list counts as empty, and a copy is edited, so the old list value is
                // never changed.
                val updated = (current ?: emptyList()).toMutableList()
                // contains and remove use equals, and remove drops only the first equal item, so a
                // duplicated item needs two toggles to disappear.
                if (updated.contains(item)) {
                    updated.remove(item)
                } else {
                    updated.add(item)
                }
                // A new read-only list is assigned rather than changing the current value in
                // place.
                selectedItems.value = updated.toList()
                Unit
            }
            else -> {
                (captured as FailureHandler).invoke()
                Unit
            }
        }
    }
}
