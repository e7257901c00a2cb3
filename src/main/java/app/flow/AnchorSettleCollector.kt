/*
 * Implements many flow operators in one FlowCollector. Each instance holds a kind code and three
 * untyped slots (operation, state, downstream), and emit casts those slots according to kind. The
 * constructors set kind and fill the slots, so the casts in emit only succeed when the slots were
 * built for that same kind. Mutable Ref objects passed in as state carry running accumulators,
 * flags and counters across successive emit calls, so one instance serves one collection. Most
 * branches forward a result to the downstream collector; others write Compose state, launch
 * coroutines or drive an anchored animation instead.
 */
package app.flow

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.credentials.playservices.controllers.BeginSignIn.a_2
import app.cache.places.BusinessRepository
import app.compose.ComposeOwner
import app.selmenix.LambdaDispatcher
import app.data.session.ConstrainedDimension
import app.data.session.SessionSyncBlock
import app.list.state.LoadMapItemsLambda
import app.perks.Award
import app.util.ParcelAndComposeUtils
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model2.BusinessSettings
import app.model2.LoyaltyData
import app.model2.MeasurementSystem
import app.model2.PerkActivation
import rewards.query.DbPerkQuery
import java.time.Instant

/** Flow collector whose behaviour on each emitted value is selected by [kind]. */
class AnchorSettleCollector : FlowCollector<Any?> {
    /**
     * Selects the emit branch: 0 to 14 have their own cases, and any other number falls to the
     * final Boolean-predicate branch.
     */
    val kind: Int
    /**
     * Its meaning depends on kind: a lambda, a view model, a scope, a key string or an animation
     * controller, cast back inside emit.
     */
    val operation: Any?
    val state: Any?
    val downstream: Any?

    constructor(operation: ii.g_2, state: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        // Kind 10 keeps the last selected key in the ObjectRef and forwards a value only when that
        // key changes.
        kind = 10
        this.operation = operation
        this.state = state
        this.downstream = downstream
    }

    /**
     * General constructor in which the caller picks the kind; the slots must match the casts in
     * that kind's branch of emit.
     */
    constructor(downstream: FlowCollector<Any?>, state: Any?, operation: Any?, kind: Int) {
        this.kind = kind
        this.downstream = downstream
        this.state = state
        this.operation = operation
    }

    /**
     * Same as the previous constructor but with parameters in another order; here downstream may
     * be something other than a collector, such as a State or dispatcher, as kinds 2, 3, 9 and the
     * default branch need.
     */
    constructor(state: Any?, operation: Any?, downstream: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.operation = operation
        this.downstream = downstream
    }

    /**
     * Kind 11 skips values while the predicate holds; the BooleanRef records its first failure,
     * after which every value passes.
     */
    constructor(state: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 11
        this.state = state
        this.downstream = downstream
        operation = predicate
    }

    constructor(state: Ref.IntRef, downstream: FlowCollector<Any?>, operation: Any?) {
        kind = 12
        this.state = state
        this.downstream = downstream
        this.operation = operation
    }

    /**
     * Kind 0 is a running reduce; the ObjectRef must start at BooleanFlag.UNSET so that the first
     * value passes through unchanged.
     */
    constructor(state: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, downstream: FlowCollector<Any?>) {
        kind = 0
        this.state = state
        this.operation = operation
        this.downstream = downstream
    }

    /**
     * Kind 14 stores the context, derives operation from it through ki.a_2.m and wraps the
     * downstream in ji.G_2; all three are handed to ji.c_2.c for each value.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 14
        state = context
        operation = ki.a_2.m(context)
        this.downstream = ji.G_2(downstream, null)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val ref = state as Ref.ObjectRef<Any?>
                val prev = ref.element
                // With addition as the operation, values 2, 3, 4 give stored 2, then 5, then 9,
                // and each running total is emitted.
                ref.element = if (prev === BooleanFlag.UNSET) value else (operation as suspend (Any?, Any?) -> Any?)(prev, value)
                (downstream as FlowCollector<Any?>).emit(ref.element)
            }
            1 -> {
                val ref = state as Ref.ObjectRef<Any?>
                // Unlike kind 0 there is no sentinel check, so the operation receives the initial
                // element along with the first value.
                ref.element = (operation as AccumulateOperation)(ref.element, value)
                (downstream as FlowCollector<Any?>).emit(ref.element)
            }
            2 -> {
                val typedState = state as ComposeOwner
                // True runs the lambda held in the operation State and false runs the one in the
                // downstream State; reading .value at emit time picks up the latest lambda.
                val compose: (ComposeOwner) -> Unit = if (value as Boolean) {
                    val handler = operation as State<*>
                    (handler.value as (ComposeOwner) -> Unit)
                } else {
                    val catchHandler = downstream as State<*>
                    (catchHandler.value as (ComposeOwner) -> Unit)
                }
                compose(typedState)
            }
            3 -> {
                val event = value as Interaction
                // Acts as a stack of active interactions: start events are appended and end events
                // remove their matching start, so the newest still-active one is last. For
                // example, Press, then Enter, then Exit leaves Press as current.
                val states = state as ArrayList<Any?>
                when (event) {
                    is HoverInteraction.Enter -> states.add(event)
                    is HoverInteraction.Exit -> states.remove(event.enter)
                    is FocusInteraction.Focus -> states.add(event)
                    is FocusInteraction.Unfocus -> states.remove(event.focus)
                    is PressInteraction.Press -> states.add(event)
                    is PressInteraction.Release -> states.remove(event.press)
                    is PressInteraction.Cancel -> states.remove(event.press)
                }
                // This is null when nothing is active, and the launched block receives it together
                // with the downstream object.
                val currentEvent = states.lastOrNull() as Interaction?
                (operation as CoroutineScope).launch(block = S.r0_2(downstream as S.V0_2, currentEvent, null))
            }
            // The value is a map from anchor offsets to values.
            4 -> settleAtAnchor(value as Map<*, *>)
            5 -> {
                val system = value as MeasurementSystem
                val viewModel = operation as MapAndListViewModel
                val loader = LoadMapItemsLambda(viewModel, system, null)
                // The downstream receives the transformed flow itself, not its items, once for
                // each new measurement system.
                val transformed = BooleanFlag.transform(state as SourceFlow, loader)
                (downstream as FlowCollector<Any?>).emit(transformed)
            }
            6 -> {
                // A null settings object and a null code both become an empty string, which
                // triggers the repository lookup keyed by the operation string.
                var currencyCode: String = (value as BusinessSettings?)?.currencyCode.orEmpty()
                if (currencyCode.isEmpty()) currencyCode = ((state as F1_2).y as BusinessRepository).getCurrencyCode(operation as String)
                (downstream as FlowCollector<Any?>).emit(currencyCode)
            }
            7 -> {
                val list = value as List<DbPerkQuery>
                val viewModel = operation as String
                // Presized to the query count, since each query yields exactly one LoyaltyData.
                var loyalties: ArrayList<LoyaltyData> = ArrayList(list.size)
                for (i in list) {
                    // Only the first award whose userId equals the operation string is used; when
                    // there is none, the award part is null.
                    val history = i.awards.firstOrNull { it.userId == viewModel }
                    val perk = ParcelAndComposeUtils.toSummaryModel(i.perk)
                    val award = if (history == null) null else Award(history.id, a_2.q(history.type), history.amount, history.merchantId)
                    val activation = i.activation
                    // createdTime is read as epoch milliseconds.
                    val perkActivation = if (activation == null) null else PerkActivation(activation.userId, activation.awardId, activation.perkId, Instant.ofEpochMilli(activation.createdTime))
                    val loyalty = LoyaltyData(award, perk, perkActivation, null)
                    loyalties.add(loyalty)
                }
                (downstream as FlowCollector<Any?>).emit(loyalties)
            }
            8 -> {
                val list = value as List<*>
                val key = operation as String
                val result = Ih.o_2.X0(list, I0.I_2(key, 4))
                (downstream as FlowCollector<Any?>).emit(result)
            }
            9 -> {
                // A null value is ignored and leaves any running job untouched.
                val value = value as String?
                if (value != null) {
                    val holder = state as ConstrainedDimension
                    (holder.job as Job?)?.cancel(null)
                    // Any non-null value cancels the previous job, but a new sync starts only for
                    // strings longer than three characters, so "abc" cancels without restarting.
                    if (value.length > 3) {
                        val scope = operation as CoroutineScope
                        val payloadParser = downstream as LambdaDispatcher
                        // The job is kept in the holder so that the next value can cancel it.
                        holder.job = scope.launch(block = SessionSyncBlock(payloadParser, value, null))
                    }
                }
            }
            10 -> {
                // Values are compared by the key the selector derives, while the original value is
                // what gets forwarded.
                val selector = (operation as ii.g_2).x as (Any?) -> Any?
                val invoke = selector(value)
                val ref = state as Ref.ObjectRef<Any?>
                val previous = ref.element
                // The sentinel ji.c_2.b means no key is stored yet, so the first value always
                // passes; after that ii.v_2.e compares the old and new keys, and a true result
                // drops the value.
                if (previous === ji.c_2.b || !(ii.v_2.e.invoke(previous, invoke) as Boolean)) {
                    ref.element = invoke
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            11 -> {
                val matched = state as Ref.BooleanRef
                // Once the predicate has failed, values pass without any further predicate calls.
                if (matched.element) {
                    (downstream as FlowCollector<Any?>).emit(value)
                    return
                }
                else if (!(operation as suspend (Any?) -> Boolean)(value)) {
                    // The first value that fails the predicate is emitted and flips the flag;
                    // earlier values that satisfied it are dropped.
                    matched.element = true
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            12 -> {
                val counter = state as Ref.IntRef
                // The counter is pre-incremented, so from a starting count of zero the first value
                // already reaches 1 and is handed to ii.s0_2.d together with the operation.
                if (++counter.element >= 1) {
                    ii.s0_2.d((downstream as FlowCollector<Any?>), value, operation)
                    return
                }
                (downstream as FlowCollector<Any?>).emit(value)
            }
            13 -> {
                val ref = state as Ref.ObjectRef<Any?>
                // Kind 13 has no sentinel, so the initial element is combined with the first
                // value.
                ref.element = (operation as suspend (Any?, Any?) -> Any?)(ref.element, value)
                (downstream as FlowCollector<Any?>).emit(ref.element)
            }
            14 -> ji.c_2.c(state as CoroutineContext, value, operation, downstream as ji.G_2)
            else -> {
                // Starts as false so that a false input clears the result without calling the
                // predicate.
                var accepted = false
                if (value as Boolean) {
                    val handler = downstream as State<*>
                    val predicate = handler.value as (Any?, Any?) -> Boolean
                    val predicateInput = operation as y.k0_2
                    // The predicate receives the two values read from the operation object at this
                    // moment.
                    accepted = predicate(predicateInput.b(), predicateInput.c.getValue())
                }
                val result = state as MutableState<Boolean>
                result.value = accepted
            }
        }
    }

    /**
     * Animates toward the offset tied to the target map, then always syncs the current value with
     * the final offset, even when the animation throws or is cancelled.
     */
    private suspend fun settleAtAnchor(animationState: Map<*, *>) {
        try {
            // A null result means the target has no anchor, so the animation is skipped by
            // throwing; the finally block still runs.
            val targetOffset = H7.b_2.B(state, animationState)
            if (targetOffset == null) throw IllegalArgumentException("The target value must have an associated anchor.")
            val animationSmooth = operation as S.Q2_2
            animationSmooth.animateInternalToOffset(targetOffset, downstream as AnimationSpec<Float>)
        } finally {
            val animationSmooth = operation as S.Q2_2
            // This offset is read after the animation and may be partway if the animation was
            // interrupted.
            val offset = (animationSmooth.absoluteOffset as a0.Z_2).k()
            // Picks the first entry whose numeric key lies within 0.5 of that offset; for example,
            // offset 99.7 matches key 100 (difference 0.3). When nothing matches, the current
            // value is kept.
            animationSmooth.setCurrentValue(animationState.entries.filter {
                offset.let { second ->
                    Math.abs((it.key as Number).toFloat() - second) < 0.5f
                }
            }.associate { it.key to it.value }.values.firstOrNull() ?: animationSmooth.getCurrentValue())
        }
    }
}
