/*
 * Runs one of six bodies chosen by kind: kind 0 calls renderStateSection for a PaymentMethod with
 * two ActionCallbacks, kind 4 calls buttonLabel, kinds 1 and 2 build and return a value from
 * Modifier, kind 3 remembers values and hands a policy and content to F0.Z_2.a, and any other kind
 * emits a column with a title, an input card and an optional error row. Payload fields are typed
 * Any? and change meaning with kind, so each constructor must store the types its branch casts to,
 * or invoke throws ClassCastException. p2 is always the Composer; p3 holds the changed flags.
 */
package app.actions3

import a0.*

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.input.InputState
import app.payment2.PaymentMethod
import app.ui.buttons.ButtonAppearance
import app.ui.buttons.buttonLabel
import app.ui.components.ValidationError
import app.ui.components.errorLabel
import app.ui.components.surfaceCard
import app.ui.screens.renderStateSection
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Lambda

// Several composable lambdas sharing one class; `kind` selects the body.
@OptIn(InternalComposeApi::class)
class PaymentMethodContent : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; values 0 to 4 have their own branches, and every other value,
     * such as the 5 fixed by the InputState constructor, runs the column branch.
     */
    val kind: Int
    /**
     * Holds a PaymentMethod for kind 0, the value cast to Bi.n_2 for kind 1, a nullable String for
     * kind 2, the start i1.g_2 for kind 3, a String for kind 4 and an InputState otherwise.
     */
    val method4: Any?
    val filteredMethods: Any?
    val isChecked: Boolean
    /**
     * Holds an ActionHandler for kind 0, a two-argument function for kind 1, a nullable Function0
     * for kind 2, the text String for kind 3, a Function0 for kind 4 and a q0.n_2 otherwise.
     */
    val handler: Any?

    constructor(kind: Int, handler: Function<*>, method4: Any?, filteredMethods: Any?, isChecked: Boolean) : super(3) {
        this.kind = kind
        this.method4 = method4
        this.filteredMethods = filteredMethods
        this.isChecked = isChecked
        this.handler = handler
    }

    /**
     * Returns Unit from kinds 0, 3, 4 and the default and the built value from kinds 1 and 2; only
     * kinds 0, 3 and 4 test the p3 flags, the rest convert them and ignore the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as G.q0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the body when the flags masked with 0x51 equal 16 and the composer allows
                // skipping: changed 16 masks to 16 and may skip, while changed 17 masks to 17 and
                // always renders.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // filteredMethods must hold an a0.W_2 whose value is a PaymentMethodsState; it
                    // is read twice, once for isEditing and once for canDelete, while isCard comes
                    // from the PaymentMethod in method4.
                    val state = filteredMethods as a0.W_2
                    val isEditing = (state.value as PaymentMethodsState).isEditing
                    val isCard = (method4 as PaymentMethod).isCard()
                    val canDelete = (state.value as PaymentMethodsState).canDelete
                    // Both callbacks share one ActionHandler and differ only in the integer passed
                    // to ActionCallback.
                    val actionHandler = handler as ActionHandler
                    // Delete action
                    val onDelete = ActionCallback(actionHandler, 1)
                    // Edit action
                    val onEdit = ActionCallback(actionHandler, 2)
                    val method = method4 as PaymentMethod
                    // The argument order matches the order the kind 0 branch of
                    // PaymentMethodContentLambda uses when it calls renderStateSection again.
                    renderStateSection(isChecked, isEditing, isCard, canDelete, method, onDelete, onEdit, composer, 32768)
                }
                return Unit
            }
            1 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as a0.o_2
                // Kind 1 opens nested groups and closes every one before returning, the outermost
                // just before return; an early return between them would leave groups open.
                composer.startReplaceableGroup(696724581)
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                val rememberedScope = composer.rememberedValue()
                // A remembered value is used as it is; only when the slot holds Composer.Empty is
                // one made by E3.a_2.g, and its e field supplies the scope passed to Bi.z_2.
                val scopeHolder = if (rememberedScope === Composer.Empty) E3.a_2.g(a0.r.A(composerImpl), composerImpl) else rememberedScope
                composer.endReplaceableGroup()
                val scope = (scopeHolder as a0.y_2).e
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(2135314820)
                val dragState = method4 as Bi.n_2
                val stateChanged = composer.changed(dragState)
                var positionCallback = composer.rememberedValue()
                // Rebuilt whenever composer.changed reports a different dragState or the slot is
                // empty, so the stored callback always wraps the current dragState; otherwise the
                // remembered one is reused.
                if (stateChanged || positionCallback === Composer.Empty) {
                    positionCallback = Bi.v_2(dragState, 0)
                    composer.updateRememberedValue(positionCallback)
                }
                val onPositioned = positionCallback as Function1<*, *>
                composer.endReplaceableGroup()
                val positioned = F0.Z_2.l(Modifier, onPositioned)
                val onDrag = filteredMethods as Function1<*, *>
                val onDragEnd = handler as Function2<*, *, *>
                val enabled = isChecked
                // Chains the positioned value with dragState and a Bi.z_2 object built from
                // onDrag, the enabled flag, dragState, the remembered scope and onDragEnd, with
                // null as its last argument.
                val withGestures = C0.D_2.a(positioned, dragState, Bi.z_2(onDrag, enabled, dragState, scope, onDragEnd, null))
                composer.startReplaceableGroup(2135316094)
                val stateChangedAgain = composer.changed(dragState)
                var layerCallback = composer.rememberedValue()
                // Same keyed pattern as the first callback but with 1 instead of 0 passed to
                // Bi.v_2; each sits in its own group, so the two callbacks keep separate slots.
                if (stateChangedAgain || layerCallback === Composer.Empty) {
                    layerCallback = Bi.v_2(dragState, 1)
                    composer.updateRememberedValue(layerCallback)
                }
                val onLayer = layerCallback as Function1<*, *>
                composer.endReplaceableGroup()
                val result = androidx.compose.ui.graphics.a_2.a(withGestures, onLayer)
                composer.endReplaceableGroup()
                return result
            }
            2 -> {
                p1 as Modifier?
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as a0.o_2
                composer.startReplaceableGroup(-756081143)
                // Reads the current value of the composition local C.f0_2.a and casts it to C.d0_2
                // for use as indication.
                val indication = composer.consume(C.f0_2.a) as C.d0_2
                composer.startReplaceableGroup(-492369756)
                val rememberedSource = composer.rememberedValue()
                // Only when the slot holds Composer.Empty is a new object made by E3.a_2.f;
                // otherwise the remembered one is passed on.
                val interactionSource = if (rememberedSource === Composer.Empty) E3.a_2.f(composerImpl) else rememberedSource
                composer.endReplaceableGroup()
                val source = interactionSource as F.m
                val role = filteredMethods as N0.g_2?
                val onClick = handler as Function0<*>?
                val result = androidx.compose.foundation.a_2.c(Modifier, source, indication, isChecked, method4 as String?, role, onClick)
                composer.endReplaceableGroup()
                return result
            }
            3 -> {
                p1 as G.C_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0: flags masking to 16 with a skipping composer jump to
                // the end of the group.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val composerImpl = composer as a0.o_2
                    val rememberedMeasurer = y.j_2.b(composerImpl, -270267587, -3687241)
                    val measurerValue = if (rememberedMeasurer === Composer.Empty) io.intercom.android.sdk.activities.a_2.f(composerImpl) else rememberedMeasurer
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as i1.t_2
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope === Composer.Empty) io.intercom.android.sdk.activities.a_2.e(composerImpl) else rememberedScope
                    composer.endReplaceableGroup()
                    val layoutScope = scopeValue as i1.p_2
                    composer.startReplaceableGroup(-3687241)
                    var remeasureRequested = composer.rememberedValue()
                    // Created once with Boolean.FALSE and stored with updateRememberedValue;
                    // unlike the kind 1 callbacks it has no key, so recomposition never rebuilds
                    // it.
                    if (remeasureRequested === Composer.Empty) {
                        remeasureRequested = a0.r.O(java.lang.Boolean.FALSE, a0.P_2.A)
                        composer.updateRememberedValue(remeasureRequested)
                    }
                    composer.endReplaceableGroup()
                    // bh.f0_2.f0 returns a Pair whose first value is cast to the measure policy
                    // and second to the Function0 given to the content lambda.
                    val policyAndCallback = bh.f0_2.f0(layoutScope, remeasureRequested as a0.W_2, measurer, composerImpl)
                    val measurePolicy = policyAndCallback.first as F0.J_2
                    val onHelpersChanged = policyAndCallback.second as Function0<*>
                    val modifier = N0.l.a(fillMaxSize, false, Ad.b_2(measurer, 6))
                    val start = method4 as i1.g_2
                    val end = filteredMethods as i1.g_2
                    val text = handler as String
                    val enabled = isChecked
                    // The content lambda built through i0.f_2.b captures layoutScope,
                    // onHelpersChanged, both i1.g_2 values, the text and enabled, and is emitted
                    // with the remembered measure policy.
                    F0.Z_2.a(modifier, i0.f_2.b(composerImpl, -819894182, Cb.C_2(layoutScope, onHelpersChanged, start, end, text, enabled)), measurePolicy, composerImpl, 48)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            4 -> {
                p1 as G.q0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onClick = handler as Function0<*>
                    // Passes the String in method4, the ButtonAppearance in filteredMethods,
                    // isChecked and the handler as onClick, with flags 0.
                    buttonLabel(method4 as String, filteredMethods as ButtonAppearance, isChecked, onClick, composer, 0)
                }
                return Unit
            }
            else -> {
                p1 as x.m
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val edge = 20f
                val none = 0f
                // Padding values are passed in the order 20, 20, 20, 0; the card below uses 0, 8,
                // 0, 8 through the same call.
                val columnModifier = androidx.compose.foundation.layout.a_2.n(Modifier, edge, edge, edge, none)
                val composerImpl = composer as a0.o_2
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = G.B_2.a(G.p_2.c, m0.b_2.I, composerImpl)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = H0.i_2.b
                val columnMaterializer = F0.Z_2.k(columnModifier)
                // Reuses the existing node on recomposition and creates one with nodeFactory only
                // while inserting; the error row reuses the same factory and setters.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = H0.i_2.f
                a0.r.X(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = H0.i_2.e
                a0.r.X(composerImpl, columnLocals, setLocals)
                val setKeyHash = H0.i_2.i
                // The key hash is written only on insertion or when the remembered value differs
                // from it, so unchanged recompositions skip the write.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    w0.K_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                P.L_2.r(0, columnMaterializer, a0.v0_2(composerImpl), composerImpl, 2058660585)
                // The title comes from a fixed resource id and is drawn with the theme text colour
                // and the style read from S.k1_2.
                val title = Q6.d_2.M(composerImpl, 2131953096)
                val titleStyle = S.k1_2.d(composerImpl).i
                S.o3_2.b(title, null, AppTheme.colors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composerImpl, 0, 0, 65530)
                val spacing = 8f
                val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.n(Modifier,
                    none, spacing, none, spacing), 1)
                val input = method4 as InputState
                val enabled = isChecked
                val target = handler as q0.n_2
                surfaceCard(cardModifier, null, false, 0L, null, i0.f_2.b(composerImpl, 408385964, J.Q_2(input, enabled, target, 6)), composer,
                    196614, 30)
                // filteredMethods holds an a0.W_2 whose value is a ValidationError or null; a null
                // error and a null messageRes both leave out the row.
                val error = (filteredMethods as a0.W_2).value as ValidationError?
                val messageRes: Number? = error?.messageRes
                // The optional error row sits inside its own group, so the column keeps the same
                // group layout whether or not the row is emitted.
                composer.startReplaceableGroup(-135321469)
                if (messageRes != null) {
                    val resId = messageRes.toInt()
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = G.p0_2.a(G.p_2.a, m0.b_2.F, composerImpl)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterializer = F0.Z_2.k(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.r.X(composerImpl, rowPolicy, setMeasurePolicy)
                    a0.r.X(composerImpl, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        w0.K_2.k(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    P.L_2.r(0, rowMaterializer, a0.v0_2(composerImpl), composerImpl, 2058660585)
                    // The message is resolved from messageRes converted with toInt() and shown
                    // through errorLabel.
                    errorLabel(Q6.d_2.M(composerImpl, resId), composer, 0)
                    composer.endReplaceableGroup()
                    a0.q_2.v(composerImpl, true, false, false)
                }
                w0.K_2.n(composerImpl, false, false, true, false)
                composer.endReplaceableGroup()
                return Unit
            }
        }
    }

    /**
     * Builds the default column branch: kind is fixed at 5, filteredMethods holds the value read
     * as a ValidationError, method4 the InputState and handler the q0.n_2 for the card.
     */
    constructor(filteredMethods: a0.W_2, method4: InputState, isChecked: Boolean, handler: q0.n_2) : super(3) {
        this.kind = 5
        this.filteredMethods = filteredMethods
        this.method4 = method4
        this.isChecked = isChecked
        this.handler = handler
    }

    /**
     * Builds kind 3 with the two i1.g_2 values as start and end and the text in handler; needed
     * because the generic constructor only accepts a Function as handler.
     */
    constructor(method4: i1.g_2, filteredMethods: i1.g_2, handler: String, isChecked: Boolean) : super(3) {
        this.kind = 3
        this.method4 = method4
        this.filteredMethods = filteredMethods
        this.handler = handler
        this.isChecked = isChecked
    }

    /**
     * Like the generic constructor but with isChecked first, kind last and every payload typed
     * Any?, so it can build any kind, including ones whose handler is null or not a Function.
     */
    constructor(isChecked: Boolean, method4: Any?, filteredMethods: Any?, handler: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.isChecked = isChecked
        this.method4 = method4
        this.filteredMethods = filteredMethods
        this.handler = handler
    }
}
