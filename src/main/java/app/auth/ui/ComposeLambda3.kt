/*
 * Builds composable content for several screens from one three-argument lambda: invoke receives a
 * scope or padding value, the Composer and an Int of change flags, and [kind] picks one of seven
 * bodies. The six Any? fields mean different things per kind and are cast on use, so a wrongly
 * typed field fails only when its body runs. The secondary constructors set kinds 0 and 3 and move
 * the Context into rows. Kinds 2 and 5 build a helper lambda only when the composer's O() returns
 * a0.k_2.a, handing it to l0, and otherwise reuse what O() returned.
 */
package app.auth.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.BusinessDetailsLambda
import app.actions3.ActionCallback
import app.article.ui.ArticleUiState
import app.article.ui.VideoMapper
import app.fetch.PaymentMethod
import app.fetch.StripePayment
import app.gallery.GalleryUiState
import app.checkout.payment.PaymentScreenEvents
import app.checkout.payment.PaymentScreenState
import app.review.ui.ReviewListActionLambda
import app.review.ui.ReviewListScreenKt
import app.review.ui.SettingsState
import app.ui.lambda3.ActivityBackLambda
import app.auth.ui.ScreenEventAction
import app.ui.util.ComposeHelpers
import articles.ArticleActions
import checkout.CheckoutActionLambda
import com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel
import app.model2.Country
import kotlin.jvm.internal.Lambda
import lambdas.StateSetterLambda
import paging.PagingItemsList
import sections.SectionWidgets

// Several composable content lambdas share this class; [kind] selects the body.
class ComposeLambda3(
    @JvmField val viewState: Any?,
    @JvmField val onAction: Any?,
    @JvmField val onBack: Any?,
    @JvmField val onRetry: Any?,
    @JvmField val onClose: Any?,
    @JvmField val rows: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 0. The context is stored in rows and onClose in onClose, matching how branch 0 reads
     * them when building ViewModelCallback.
     */
    constructor(
        uiState: AuthOptionsUiState?,
        onAction: Function1<*, *>?,
        onBack: Function0<*>?,
        onRetry: Function0<*>?,
        context: Context?,
        onClose: Function0<*>?,
    ) : this(uiState, onAction, onBack, onRetry, onClose, context, 0)

    /**
     * Kind 3. launched goes to onBack, ref to onRetry, scope to onClose and context to rows, which
     * branch 3 reads back for the launched flag and CheckoutActionLambda.
     */
    constructor(
        state: PaymentScreenState?,
        events: PaymentScreenEvents?,
        launched: androidx.compose.runtime.MutableState<*>?,
        ref: kotlin.jvm.internal.x_2?,
        context: Context?,
        scope: app.payment2.O0_2?,
    ) : this(state, events, launched, ref, scope, context, 3)

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (kind) {
            0 -> {
                val pv = arg1 as G.g0_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // When the bits under mask 0xe are all zero, they are filled from g(pv): changed 0
                // becomes 4 if g returns true, else 2. Changed 6 already has bits under 0xe set
                // and is kept as is.
                val finalChanged =
                    if ((changed and 0xe) == 0) (if ((composer as a0.o_2).g(pv)) 4 else 2) or changed else changed
                // S() is called instead of the body only when the masked value is exactly 18 and
                // G() returns true. For example, 18 masks to 18, while 20 masks to 16 and runs the
                // body.
                if ((finalChanged and 0x5b) == 18 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                    return
                }
                // The body needs viewState to be a non-null AuthOptionsUiState. Its isLoading
                // value is the first argument to bh.f0_2.a, and the callback built from the
                // remaining fields is passed through i0.f_2.b.
                val uiState = viewState as AuthOptionsUiState
                bh.f0_2.a(
                    uiState.isLoading,
                    null,
                    AuthContentTransition.TRANSITION,
                    null,
                    "auth-content",
                    null,
                    i0.f_2.b(
                        composer,
                        -1564724777,
                        ViewModelCallback(
                            pv, uiState,
                            onAction as Function1<String?, Unit>?,
                            onBack as Function0<Unit>?,
                            onRetry as Function0<Unit>?,
                            rows as Context?,
                            onClose as Function0<Unit>?
                        )
                    ),
                    composer, 1597824, 42
                )
                return
            }
            1 -> {
                val columnScope = arg1 as G.C_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Same test with mask 0x51: changed 16 masks to 16 and, if G() returns true, leads
                // to S(). Changed 17 masks to 17 and builds the box.
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                } else {
                    // Box holding four layers whose alpha follows the given states
                    val base = m0.n_2.a
                    val composer1 = composer as a0.o_2
                    // The two Z calls opened here are followed, after the footer, by u(false) and
                    // a0.q_2.v, with no return in between, so the four widgets always sit between
                    // them.
                    composer1.Z(733328855)
                    val measurePolicy = G.u_2.c(m0.b_2.e, false, composer1)
                    composer1.Z(-1323940314)
                    val compositeKeyHash = composer1.P_3
                    val localMap = composer1.o()
                    val nodeFactory = H0.i_2.b
                    val content = F0.Z_2.k(base)
                    composer1.c0()
                    if (composer1.O) {
                        composer1.n(nodeFactory)
                    } else {
                        composer1.o0()
                    }
                    a0.r.X(composer1, measurePolicy, H0.i_2.f)
                    a0.r.X(composer1, localMap, H0.i_2.e)
                    val setCompositeKeyHash = H0.i_2.i
                    // w0.K_2.k is called when O is true or when O() no longer equals the hash read
                    // before the node calls.
                    if (composer1.O || composer1.O() != compositeKeyHash) {
                        w0.K_2.k(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                    }
                    P.L_2.r(0, content, a0.v0_2(composer1), composer1, 2058660585)
                    SectionWidgets.SectionHeader(
                        bh.u_2.q(base, ((onRetry as a0.P0_2<*>).value as Number).toFloat()),
                        composer1, 0
                    )
                    // The placeholder gets 1 minus contentAlpha and SectionContent gets
                    // contentAlpha itself, so a value of 0.25 gives them 0.75 and 0.25. onRetry
                    // and rows feed the header and footer independently.
                    val contentAlpha = onClose as a0.P0_2<*>
                    SectionWidgets.SectionPlaceholder(
                        bh.u_2.q(base, 1.0f - (contentAlpha.value as Number).toFloat()),
                        composer1, 0
                    )
                    SectionWidgets.SectionContent(
                        bh.u_2.q(base, (contentAlpha.value as Number).toFloat()),
                        viewState as H.E_2?,
                        onAction as C3.d_2?,
                        onBack as Function3<*, *, *, *>?,
                        composer1, 512
                    )
                    SectionWidgets.SectionFooter(
                        bh.u_2.q(base, ((rows as a0.P0_2<*>).value as Number).toFloat()),
                        composer1, 0
                    )
                    composer1.u(false)
                    a0.q_2.v(composer1, true, false, false)
                }
                return
            }
            2 -> {
                val columnScope = arg1 as G.C_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                    return
                }
                // onAction must be a MutableState holding a Country or null. The same object is
                // passed to StateSetterLambda and to BusinessDetailsLambda, so both work on one
                // state.
                val countryState = onAction as androidx.compose.runtime.MutableState<*>
                val country = countryState.value as Country?
                val composer1 = composer as a0.o_2
                composer1.Z(-740263143)
                // A StateSetterLambda is created only when O() returns a0.k_2.a and is then given
                // to l0. Otherwise the object O() returned is used as the setter.
                var titleTextLambda = composer1.O()
                if (titleTextLambda === a0.k_2.a) {
                    titleTextLambda = StateSetterLambda(countryState, 8)
                    composer1.l0(titleTextLambda)
                }
                composer1.u(false)
                val viewModel = onRetry as PersonalDetailsViewModel?
                ComposeHelpers.PickerSheet(
                    null,
                    2131952733,
                    country,
                    viewState as C3.d_2?,
                    titleTextLambda as Function1<Country?, Unit>?,
                    BusinessDetailsLambda(
                        onBack as ScreenEventAction?,
                        viewModel,
                        onClose as Y.S1_2?,
                        onAction as androidx.compose.runtime.MutableState<*>?,
                        rows as androidx.compose.runtime.MutableState<*>?
                    ),
                    composer1, 29184, 1
                )
                return
            }
            3 -> {
                // Branch 3 ignores the change flags and calls nothing unless paymentState is a
                // PaymentMethod. In that case onBack must be a non-null MutableState whose value
                // is a Boolean.
                val visibilityScope = arg1 as x.m
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val state = viewState as PaymentScreenState
                val pmt = state.paymentState
                if (pmt is PaymentMethod) {
                    val launched = (onBack as androidx.compose.runtime.MutableState<*>).value as Boolean
                    val orderId = pmt.getOrderId()
                    // isStripe is true only for StripePayment. events.onCancelOrder is passed
                    // directly, while events also goes into CheckoutActionLambda together with 7.
                    val isStripe = pmt is StripePayment
                    val events = onAction as PaymentScreenEvents
                    bh.u_2.o(
                        null,
                        isStripe,
                        launched,
                        orderId,
                        CheckoutActionLambda(
                            state,
                            onRetry as kotlin.jvm.internal.x_2?,
                            rows as Context?,
                            onClose as app.payment2.O0_2?,
                            events,
                            7
                        ),
                        events.onCancelOrder,
                        composer, 0
                    )
                }
                return
            }
            4 -> {
                val columnScope = arg1 as G.C_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                    return
                }
                // The callback bundles onBack, onRetry, onClose and rows with the value 14.
                // viewState and onAction go to SettingsSheetContent directly, and onAction must be
                // an ArrayList or null.
                val callback = ActionCallback(
                    onBack as ReviewListActionLambda?,
                    onRetry as ScreenEventAction?,
                    onClose as Y.S1_2?,
                    rows as Function0<Unit>?,
                    14
                )
                val filters = onAction as ArrayList<*>?
                ReviewListScreenKt.SettingsSheetContent(
                    viewState as SettingsState?,
                    filters,
                    callback,
                    composer, 64
                )
                return
            }
            5 -> {
                val paddingValues = arg1 as G.g0_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Same change-flag handling as kind 0, with paddingValues as the value given to g.
                val finalChanged =
                    if ((changed and 0xe) == 0) (if ((composer as a0.o_2).g(paddingValues)) 4 else 2) or changed else changed
                if ((finalChanged and 0x5b) == 18 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                    return
                }
                val modifier: Modifier = androidx.compose.foundation.layout.a_2.j(m0.n_2.a, paddingValues)
                val composer2 = composer as a0.o_2
                composer2.Z(-1289540498)
                // Created from rows and onClose only when O() returns a0.k_2.a, and then given to
                // l0, as kind 2 does with its setter.
                var activityBackLambda = composer2.O()
                if (activityBackLambda === a0.k_2.a) {
                    activityBackLambda =
                        ActivityBackLambda(
                            1,
                            rows as androidx.compose.runtime.MutableState<*>?,
                            onClose as a0.a0_2?
                        )
                    composer2.l0(activityBackLambda)
                }
                composer2.u(false)
                VideoMapper.ArticleContent(
                    modifier,
                    viewState as H.E_2?,
                    onAction as C.P0_2?,
                    onBack as ArticleUiState?,
                    onRetry as ArticleActions?,
                    activityBackLambda as Function1<String?, Unit>?,
                    composer2, 200704
                )
                return
            }
            else -> {
                // Handles kind 6 and every other value not matched above. No secondary constructor
                // sets these kinds, so this body is reached only through the primary constructor.
                val columnScope = arg1 as G.C_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as a0.o_2).G()) {
                    (composer as a0.o_2).S()
                    return
                }
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val scrollState = onAction as a0.a0_2
                // scrollIndex comes from onAction's k() and offset from onBack's k(). onAction is
                // also passed to ListItemLambda, so the items share the object the index was read
                // from.
                val scrollIndex = scrollState.k()
                // viewState must be a non-null GalleryUiState; its images list is passed to
                // GalleryPager as the items.
                val items = (viewState as GalleryUiState).images
                val offset = (onBack as a0.Z_2).k()
                PagingItemsList.GalleryPager(
                    fill,
                    offset,
                    scrollIndex,
                    items as List<*>?,
                    ListItemLambda(
                        onRetry as ScreenEventAction?,
                        onClose as Y.S1_2?,
                        rows as androidx.compose.runtime.MutableState<*>?,
                        scrollState,
                        9
                    ),
                    composer, 4102, 0
                )
                return
            }
        }
    }
}
