/*
 * Supplies composable content as one four-argument function object whose branch is fixed by an
 * integer kind set at construction, with seven untyped slots cast differently for each kind. Only
 * the second argument (the target) and the third (the Composer) are read. Kind 0 switches between
 * a measured auth options layout and the plain authOptionsContent screen. Kind 1 switches between
 * a search text field and the menu content. Every other kind picks image content from an image
 * state. Each branch opens its own replaceable group with a distinct key, so the composer keeps
 * the two targets' slot trees apart.
 */
package app.auth.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.common.AuthOptionsLayoutContent
import app.menu3.MenuDetailsScreenEvents
import app.menu3.MenuDetailsScreenState
import app.menu3.MenuScreens
import app.menu3.MenuSearchComposables
import app.menu3.SearchTermChangeHandler
import app.search.SearchTrailingIcon
import app.ui.compose2.PaTextStyles
import app.ui.screens.ScreensKt
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so the public constructors are the only way to fix the kind
 * and the meaning of each slot together.
 */
class AnimatedContentLambda private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val holder: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val alignment: Any?,
    private val onDismiss: Any?,
    private val context: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 mapping: uiState goes to holder, onChange to secondary, the two actions to tertiary
     * and alignment, and onLayoutAction to onDismiss.
     */
    constructor(
        paddingValues: G.g0_2,
        uiState: AuthOptionsUiState,
        onChange: Function1<*, *>,
        onFirstAction: () -> Any?,
        onSecondAction: () -> Any?,
        context: Context,
        onLayoutAction: () -> Any?,
    ) : this(0, paddingValues, uiState, onChange, onFirstAction, onSecondAction, onLayoutAction, context)

    /**
     * Generic form for the other kinds: each argument lands in the slot of the same name, and kind
     * moves to the last position.
     */
    constructor(
        primary: Any?,
        holder: Any?,
        secondary: Any?,
        tertiary: Any?,
        alignment: Any?,
        onDismiss: Any?,
        context: Any?,
        kind: Int,
    ) : this(kind, primary, holder, secondary, tertiary, alignment, onDismiss, context)

    /**
     * Renders the content for the target state selected by [kind].
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, true builds the measured layout with AuthOptionsLayoutContent and
                // false shows authOptionsContent.
                val booleanValue = o1 as Boolean
                val composer = o2 as Composer
                if (booleanValue) {
                    // Distinct keys for the two branches keep remembered values of one target from
                    // being reused by the other when the target flips.
                    composer.startReplaceableGroup(1711241191)
                    val modifier: Modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.c,
                        16f,
                        0.0f,
                        2,
                    )
                    val rememberedMeasurer = y.j_2.b(composer, -270267587, -3687241)
                    val empty = Composer.Empty
                    val measurerValue = if (rememberedMeasurer == empty) {
                        io.intercom.android.sdk.activities.a_2.f(composer)
                    } else {
                        rememberedMeasurer
                    }
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as i1.t_2
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope == empty) {
                        io.intercom.android.sdk.activities.a_2.e(composer)
                    } else {
                        rememberedScope
                    }
                    composer.endReplaceableGroup()
                    val layoutScope = scopeValue as i1.p_2
                    composer.startReplaceableGroup(-3687241)
                    var remeasureState = composer.rememberedValue()
                    // This MutableState is written back with updateRememberedValue, so it starts
                    // as false on first composition and the same instance is returned on
                    // recomposition.
                    if (remeasureState == empty) {
                        remeasureState = a0.r.O(false, a0.P_2.A)
                        composer.updateRememberedValue(remeasureState)
                    }
                    composer.endReplaceableGroup()
                    // The helper returns a pair: first becomes the measure policy of the layout
                    // call, and second becomes a no-argument callback that
                    // AuthOptionsLayoutContent receives.
                    val result = bh.f0_2.f0(layoutScope, remeasureState as MutableState<Boolean>, measurer, composer)
                    val measurePolicy = result.first as F0.J_2
                    val onHelpersChanged = result.second as () -> Unit
                    val modifier1 = N0.l.a(modifier, false, Ad.b_2(measurer, 1))
                    // onDismiss holds the onLayoutAction given to the kind 0 constructor, and
                    // together with the UI state and the context it flows into
                    // AuthOptionsLayoutContent.
                    val onLayoutAction = onDismiss
                    val uiState = holder as AuthOptionsUiState
                    val activityContext = this.context as Context
                    F0.Z_2.a(
                        modifier1,
                        i0.f_2.b(
                            composer,
                            -819894182,
                            AuthOptionsLayoutContent(
                                layoutScope,
                                onHelpersChanged,
                                uiState,
                                activityContext,
                                onLayoutAction as () -> Unit,
                            ),
                        ),
                        measurePolicy,
                        composer,
                        48,
                    )
                    // The last end closes the group keyed 1711241191; start and end calls must
                    // stay balanced in each branch, or composition fails.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1714136684)
                    // The constructor arguments arrive unchanged, with the two actions taken from
                    // tertiary and alignment, so swapping them at construction swaps what each one
                    // triggers.
                    ScreensKt.authOptionsContent(
                        primary as G.g0_2,
                        holder as AuthOptionsUiState,
                        secondary as Function1<*, *>,
                        tertiary as () -> Unit,
                        alignment as () -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            1 -> {
                // For kind 1, true shows the search field and false the menu content, and holder
                // is the MenuDetailsScreenEvents in both cases.
                val booleanValue = o1 as Boolean
                val composer = o2 as Composer
                val baseModifier: Modifier = Modifier
                val events = holder as MenuDetailsScreenEvents
                if (booleanValue) {
                    composer.startReplaceableGroup(-1864025369)
                    val modifier = androidx.compose.ui.focus.a_2.b(baseModifier, primary as q0.n_2)
                    val size = 48f
                    val modifier1 = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.g(modifier, size, size),
                        1.0f,
                    )
                    val textStyle = PaTextStyles.bodyLight
                    // tertiary must hold a MutableState whose value is a String, and reading it
                    // during composition subscribes this composition to changes in the query.
                    val query = tertiary as MutableState<Any?>
                    val value = query.value as String
                    val keyboardOptions = P.Z_2(0, 1, 7, 19)
                    val shape = O.i_2.c(12)
                    composer.startReplaceableGroup(1741044435)
                    // composer.changed(events) forces a new SearchTermChangeHandler whenever a
                    // different events object arrives, so the handler never keeps a stale events
                    // instance.
                    val changed = composer.changed(events)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = SearchTermChangeHandler(events, query, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<*, *>
                    composer.endReplaceableGroup()
                    val leadingIcon = MenuSearchComposables.leadingIcon
                    // In this branch secondary is the CoroutineScope and onDismiss the list state,
                    // and both go to the trailing icon together with query and events.
                    val scope = secondary as CoroutineScope
                    val listState = onDismiss as H.E_2
                    Y.v1_2.a(
                        value, onValueChange, modifier1, false, false, textStyle, null, null, leadingIcon,
                        i0.f_2.b(composer, 733343212, SearchTrailingIcon(query, events, scope, listState, 7)),
                        null, null, null, false, null, keyboardOptions, null, true, 1, 0, null, shape, null, composer,
                        905969664, 113246208, 0, 5864664,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1861970162)
                    // context must hold an a0.P0_2 whose value is a Number, and that value is
                    // converted to Float before the modifier is built.
                    val modifier = bh.u_2.q(baseModifier, ((context as a0.P0_2).value as Number).toFloat())
                    val screenState = secondary as MenuDetailsScreenState
                    val details = events.details
                    MenuScreens.menuContent(modifier, screenState.content, details, composer, 0)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            else -> {
                // Other kinds first compare o1 by equality against the two singleton states, then
                // test whether it is an hh.u_2; anything else gets an empty group.
                val imageState = o1 as hh.v_2
                val composer = o2 as Composer
                val equals = imageState == hh.t_2.a
                val boxScope = holder as G.z_2
                // primary and secondary are three-argument composables, each called with holder,
                // the composer and 0.
                if (equals) {
                    composer.startReplaceableGroup(-892331970)
                    val changed = 0
                    (primary as (Any?, Any?, Any?) -> Any?).invoke(boxScope, composer, changed)
                    composer.endReplaceableGroup()
                } else if (imageState == hh.t_2.b) {
                    composer.startReplaceableGroup(-892331928)
                    val changed = 0
                    (secondary as (Any?, Any?, Any?) -> Any?).invoke(boxScope, composer, changed)
                    composer.endReplaceableGroup()
                } else if (imageState is hh.u_2) {
                    composer.startReplaceableGroup(-892331881)
                    // For the hh.u_2 state its a member is passed first, and tertiary (tagged
                    // here), alignment, onDismiss and context supply the modifier, Alignment,
                    // ContentScale and optional s0.v_2.
                    val modifier = I0.L_2.E(tertiary as Modifier, "StripeImageFromUrl")
                    Qe.f_2.j(
                        imageState.a,
                        null,
                        modifier,
                        alignment as Alignment,
                        onDismiss as ContentScale,
                        0.0f,
                        context as s0.v_2?,
                        composer,
                        8,
                        32,
                    )
                    composer.endReplaceableGroup()
                } else {
                    // The empty keyed group keeps the slot structure consistent for unmatched
                    // states while drawing nothing.
                    composer.startReplaceableGroup(-892331528)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
