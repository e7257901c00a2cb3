/*
 * Dispatches one callback body per kind number, so a single Function1 class serves many roles:
 * lifecycle and listener registration, paging state updates, drawing and placement, touch, scroll
 * and drag handling, and future completion. Each body casts item and item2 to the types it needs
 * and casts p1 when it reads it; a mismatched kind and value pair fails with a ClassCastException.
 * Kinds 1, 8, 23 and 25 and the else branch hand their values to a SwitchDisposableEffectResult
 * under a kind number of their own.
 */
package app.ui

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.collections.PagedItemKeys
import app.composable.ComposableLambda
import app.concurrent.Completer
import app.data.session.ConstrainedDimension
import app.drawing.ContentDrawScope
import app.flow.CacheEditor
import app.flow.ErrorResult
import app.flow.ListUiState
import app.flow.LoadError
import app.flow.LoadType
import app.flow.MediatorAccessor
import app.flow.MediatorError
import app.flow.MediatorSuccess
import app.flow.NewIntentCallback
import app.flow.PageWindow
import app.flow.PagingState
import app.flow.PendingRequest
import app.flow.SuccessResult
import app.flow.TouchDispatchState
import app.flow2.NavController
import app.flow2.NavHostController
import app.foundation.BringIntoViewRequest
import app.foundation.DragAccumulator
import app.foundation.ScrollLogic
import app.foundation.ScrollSource
import app.graphics.Brush
import app.graphics.GenericOutline
import app.graphics.Path
import app.grid.ChildConstraintsProvider
import app.grid.SpanLayoutProvider
import app.image3.Timestamp
import app.insets.InsetsHolder
import app.interop.RequestOwner
import app.interop.TouchInteropFilter
import app.keys.ItemSelectorLambda
import app.layout.Placeable
import app.layout.PlacementScope
import app.loadstate.LoadStateCollection
import app.material.PanelState
import app.motion.SlideOffsetState
import app.nfc.NfcIntentHandler
import app.pagingui.ContentTypeLambda
import app.pagingui.PagedItems
import app.pagingui.PlaceholderKey
import app.platform.ConfigurationCallbacks
import app.platform.PendingFrameCallback
import app.platform.SetContentLambda
import app.platform.UiDispatcher
import app.platform.UiFrameClock
import app.platform.ViewTreeOwners
import app.platform.WrappedComposition
import app.registry.ItemRegistry
import app.ui.compose4.ComposeUiUtils
import app.ui.lambda.LazyListScopeImpl
import app.ui.lambda3.ConstrainedReference
import app.ui.lambda3.ConstrainedRefs
import app.ui.lambda3.FillToConstraintsRule
import app.ui.lambda3.HorizontalAnchor
import app.unit.Constraints
import app.viewcompat.InsetsListenerSupport
import app.viewcompat.ViewCompatBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * One class for many small one-argument callbacks: [kind] picks the body to run,
 * [item] and [item2] hold the values that body works on.
 */
class SwitchLambda(
    val item: Any?,
    val kind: Int,
    val item2: Any?,
) : Function1<Any?, Any> {
    /**
     * The return value depends on the kind. Most bodies return Unit, kind 5 returns whether a
     * request was queued, kind 14 returns a key, kind 17 returns the consumed amount, and kind 24
     * returns a list.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val controller: NavController = item as NavHostController
                val owner = item2 as LifecycleOwner
                // Reassigning the same owner would add the observer a second time, so nothing
                // happens then. Otherwise the observer moves off the previous owner before it
                // joins the new one.
                if (owner != controller.lifecycleOwner) {
                    val previous = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previous?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                return NoOpDisposableEffectResult()
            }
            1 -> {
                return SwitchDisposableEffectResult(item, 1, item2)
            }
            2 -> {
                // A null state falls back to ErrorResult.DEFAULT with null data. Only the field
                // for the given direction is reset to PagingState.DEFAULT; for APPEND, refresh and
                // prepend keep their values.
                val state0 = p1 as ListUiState?
                val prevState = state0?.type ?: ErrorResult.DEFAULT
                val data = state0?.data
                val type = when (item as LoadType) {
                    LoadType.REFRESH -> prevState.copy(refresh = PagingState.DEFAULT)
                    LoadType.PREPEND -> prevState.copy(prepend = PagingState.DEFAULT)
                    LoadType.APPEND -> prevState.copy(append = PagingState.DEFAULT)
                }
                return LoadStateCollection.computeNewState(item2 as LoadStateCollection, state0, type, data)
            }
            3 -> {
                val state = p1 as SuccessResult
                val loadType = item as LoadType
                // Pending is cleared whether or not the end was reached; block state 2 is set for
                // that direction only when the mediator reports the end of pagination.
                state.clearPending(loadType)
                if ((item2 as MediatorSuccess).endOfPaginationReached) {
                    state.setBlockState(loadType, 2)
                }
                return Unit
            }
            4 -> {
                val state = p1 as SuccessResult
                val loadType = item as LoadType
                state.clearPending(loadType)
                state.setError(loadType, LoadError((item2 as MediatorError).throwable))
                return Unit
            }
            5 -> {
                // An existing pending request for the same direction is updated in place and the
                // call returns false. Otherwise the direction's block state decides. With state 3,
                // a non-REFRESH request is queued but the call still returns false. With state 1,
                // or for REFRESH, a request is queued and true is returned only if that
                // direction's appendInit slot is null. For example, APPEND with state 3 and no
                // pending entry is queued and returns false. Other states queue nothing.
                val state = p1 as SuccessResult
                val type = item as LoadType
                val d = item2 as PageWindow
                val data = state.paging
                var x: PendingRequest? = null
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if (element.loadDirection == type) {
                        x = element
                        break
                    }
                }
                var added = false
                if (x != null) {
                    x.pagingData = d
                } else {
                    val blockState = state.remoteRefreshType[type.ordinal]
                    if (blockState == 3 && type != LoadType.REFRESH) {
                        data.addLast(PendingRequest(type, d))
                    } else if (blockState == 1 || type == LoadType.REFRESH) {
                        if (type == LoadType.REFRESH) {
                            // A new refresh first clears any recorded refresh error, even if no
                            // request ends up queued.
                            state.setError(LoadType.REFRESH, null)
                        }
                        if (state.appendInit[type.ordinal] == null) {
                            data.addLast(PendingRequest(type, d))
                            added = true
                        }
                    }
                }
                return added
            }
            6 -> {
                val res = p1 as SuccessResult
                // The flag is cleared before the launch, so a repeated call with the same state
                // starts no second refresh boundary load.
                if (res.refreshAllowed) {
                    res.refreshAllowed = false
                    val accessor = item as MediatorAccessor
                    accessor.launchBoundary(accessor.scope, LoadType.REFRESH, item2 as PageWindow)
                }
                return Unit
            }
            7 -> {
                val value = (p1 as Number).toInt()
                // Uses p1 as both ends of the range and runs item2 only if at least one
                // "continue_email" annotation covers that offset.
                if ((item as ComposeUiUtils).stringAnnotations("continue_email", value, value).firstOrNull() != null) {
                    (item2 as Function0<*>).invoke()
                }
                return Unit
            }
            8 -> {
                val listener = NfcIntentHandler(item2 as NewIntentCallback)
                val activity = item as ComponentActivity
                activity.addOnNewIntentListener(listener)
                return SwitchDisposableEffectResult(activity, 2, listener)
            }
            9 -> {
                val position = p1 as Timestamp
                // Launching returns at once, so the handler runs later in the given scope and its
                // failures don't surface here.
                val handler = item2 as suspend (Timestamp) -> Unit
                (item as CoroutineScope).launch { handler(position) }
                return Unit
            }
            10 -> {
                val scope = p1 as ContentDrawScope
                // Content is drawn first, so the outline path is painted over it with the brush.
                scope.drawContent()
                scope.drawPath((item as GenericOutline).path, item2 as Brush)
                return Unit
            }
            11 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                scope.drawPath(item as Path, item2 as Brush)
                return Unit
            }
            12 -> {
                val scope = p1 as PlacementScope
                val state = item2 as SlideOffsetState
                // The offset is the extent scaled by the negated fraction. With extent 300 and
                // fraction 0.5 it is -150, placing the child 150 pixels left, always at y 0.
                val factor = -state.fraction.value
                val offset = (state.extent() * factor).roundToInt()
                scope.place(item as Placeable, offset, 0)
                return Unit
            }
            13 -> {
                val event = p1 as MotionEvent
                val s = event.actionMasked
                val filter = item2 as TouchInteropFilter
                // Action 0 is ACTION_DOWN. Only on a down event does the handler's result set the
                // dispatch state: 2 when it returns true, 3 when it returns false. For later
                // events the handler runs and its result is ignored.
                if (s == 0) {
                    (item as TouchDispatchState).state = if (!filter.onTouchEvent.invoke(event)) 3 else 2
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }
            14 -> {
                val index = (p1 as Number).toInt()
                // A null entry in the snapshot means the item isn't loaded, so the index itself
                // keys a placeholder; a loaded item is keyed by the item function.
                val result = (item2 as PagedItems).snapshotState.value[index]
                return if (result == null) {
                    PlaceholderKey(index)
                } else {
                    (item as (Any) -> Any).invoke(result)
                }
            }
            15 -> {
                val x = p1 as ConstrainedRefs
                // The reference spans from the parent's start to the start of the given reference,
                // sits on the given anchor, and fills the width that those links leave.
                x.start.linkTo(x.parent.start)
                x.end.linkTo((item as ConstrainedReference).start)
                x.bottom.linkTo(item2 as HorizontalAnchor)
                x.width = ConstrainedDimension(FillToConstraintsRule.INSTANCE)
                return Unit
            }
            16 -> {
                (item as RequestOwner).requests.remove(item2 as BringIntoViewRequest)
                return Unit
            }
            17 -> {
                // In reverse fill the delta is negated going in and the consumed amount negated
                // coming out, so the caller sees both in its own direction. A delta of 10 scrolls
                // by -10, and a consumption of -8 returns 8.
                val delta = (p1 as Timestamp).instant
                val logic = item as ScrollLogic
                val adjusted = if (logic.reverseFill) Timestamp.scale(-1f, delta) else delta
                val consumed = logic.performScroll(item2 as ScrollSource, adjusted, 2)
                val result = if (logic.reverseFill) Timestamp.scale(-1f, consumed) else consumed
                return Timestamp(result)
            }
            18 -> {
                val accumulator = item as DragAccumulator
                // The pending delta is zeroed before the callback runs, so each amount reaches the
                // callback once and any later delta starts from zero.
                val e = accumulator.pendingDelta
                accumulator.pendingDelta = 0f
                (item2 as (Float) -> Any?).invoke(e)
                return Unit
            }
            19 -> {
                val panel = item2 as PanelState
                (item as CoroutineScope).launch { panel.close() }
                return Unit
            }
            20 -> {
                // A completion handler. A null cause means the deferred finished normally, so
                // getCompleted returns its value. A CancellationException cancels the future and
                // any other cause fails it. Each path marks the attempt, and only when the
                // delegate accepts the outcome are the tag and future references dropped; if the
                // future is null or already done, they stay.
                val e = p1 as Throwable?
                val completer = item as Completer
                if (e != null) {
                    if (e is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val result = (item2 as Deferred<*>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                return Unit
            }
            21 -> {
                val editor = item2 as CacheEditor
                // The detach runs under the monitor of item, so it excludes other blocks that
                // synchronize on that object.
                synchronized(item as Any) {
                    editor.detach()
                }
                return Unit
            }
            22 -> {
                val scope = p1 as LazyListScopeImpl
                val items = item as PagedItems
                // Registers one lazy entry per item, with keys and content types taken from the
                // paged items and a composable body built from item2.
                val count = items.itemCount
                val key = PagedItemKeys.itemKey(items, ItemSelectorLambda.KEY)
                val contentType = ContentTypeLambda(items, ItemSelectorLambda.CONTENT_TYPE)
                val content = ComposableLambda(SwitchComposableLambda(items, 6, item2), true, 1476663931)
                scope.items(count, key, contentType, content)
                return Unit
            }
            23 -> {
                val holder = item as InsetsHolder
                val view = item2 as View
                // The count works as a reference count. Listeners are installed only on the first
                // use, and every call raises the count. Insets are requested at once only if the
                // view is already attached.
                if (holder.accessCount == 0) {
                    val listener = holder.insetsListener
                    InsetsListenerSupport.setOnApplyWindowInsetsListener(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompatBridge.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                return SwitchDisposableEffectResult(holder, 3, view)
            }
            24 -> {
                // Pairs each item on the line with constraints for its span, and start moves by
                // each span. With spans 1 and 2 and a first index of 5, the result is item 5 with
                // constraints from 0 wide 1 and item 6 from 1 wide 2.
                val line = (p1 as Number).toInt()
                val config = (item as SpanLayoutProvider).lineConfiguration(line)
                val spans = config.spans
                val list = ArrayList<Pair<Int, Constraints>>(spans.size)
                var index = config.firstItemIndex
                var start = 0
                for (i in 0 until spans.size) {
                    val span = spans[i].packedValue.toInt()
                    val constraints = (item2 as ChildConstraintsProvider).constraintsFor(start, span)
                    list.add(Pair(index, Constraints(constraints)))
                    index++
                    start += span
                }
                return list
            }
            25 -> {
                val context = item as Context
                val callbacks = item2 as ConfigurationCallbacks
                // Registration goes on the application context, not the given one.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return SwitchDisposableEffectResult(context, 4, callbacks)
            }
            26 -> {
                val dispatcher = item as UiDispatcher
                val callback = item2 as PendingFrameCallback
                // Removal holds the dispatcher's lock, the lock this code takes when it touches
                // the pending frame callbacks.
                synchronized(dispatcher.lock) {
                    dispatcher.pendingFrameCallbacks.remove(callback)
                }
                return Unit
            }
            // Unregisters the callback from the clock's Choreographer.
            27 -> {
                ((item as UiFrameClock).choreographer as Choreographer).removeFrameCallback(item2 as PendingFrameCallback)
                return Unit
            }
            28 -> {
                val owners = p1 as ViewTreeOwners
                val composition = item as WrappedComposition
                // A disposed composition ignores new owners. The content is stored first either
                // way. The first call only records the lifecycle and registers the composition as
                // its observer. Later calls push the content to the wrapped composition at once,
                // but only while the lifecycle is at least CREATED.
                if (!composition.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = item2 as ComposableLambda
                    composition.lastContent = content
                    if (composition.addedToLifecycle == null) {
                        composition.addedToLifecycle = lifecycle
                        lifecycle.addObserver(composition)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        composition.original.setContent(
                            ComposableLambda(SetContentLambda(composition, content, 1), true, -2000640158)
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Removes item2 from the registry and returns a SwitchDisposableEffectResult of
                // kind 5 for the same pair.
                val registry = item as ItemRegistry
                registry.entries.remove(item2)
                return SwitchDisposableEffectResult(registry, 5, item2)
            }
        }
    }
}
