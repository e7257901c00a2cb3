/*
 * Bundles many unrelated callbacks into one (Any?) -> Any? type. kind picks a branch in invoke,
 * and first, second and third hold that branch's captured values, which are cast back to their
 * expected types on every call, so a wrong pairing of kind and values fails only when invoked.
 * Kinds 0, 6, 14, 15, 16 and 20 return a handle object. Kinds 5, 13, 18 and 19 add items to a
 * ListScope. Kinds 11 and 12 visit drag-and-drop nodes. Kind 21 and the final branch set layer and
 * transition values, and the rest forward events, results or undelivered elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lambda

import actions.ActionHandler
import android.content.Context
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.node.a_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.x_2 as LifecycleSource
import animation.AnimatedValue
import address.AddressResult
import address.ResultTask
import bankaccount.AccountLinker
import bankaccount.HandlerReference
import bankaccount.LinkerOwner
import bindings.Binding
import buffers.Buffer
import buffers.BufferSymbols
import callbacks.ItemHandler
import cells.CellContent
import channels.JobScope
import channels.UndeliveredElements
import choices.Choice
import com.jalbenia.tech.sort.SortByViewModel
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import app.checkout.ComposableBlock
import concurrency.Jobs
import contexts.JobContext
import contracts.LauncherContract
import disposal.CallbackRemoval
import dragdrop.DropTargetNode
import drawing.DrawArea
import effects.DisposeHandle
import effects.DisposeHook
import entries.EntryState
import events.DragEventWrapper
import failures.LambdaFailure
import footers.FooterContent
import footers.RowBlock
import forms.FormState
import fragments.ContainerAction
import graphics.Canvases
import graphics.LayerScope
import graphics.Origin
import headers.HeaderContent
import hittest.HitTests
import instant.InstantDebitsLauncher
import interop.FactoryViewHolder
import interop.ViewGroups
import interop.ViewHolder
import items.ItemKeys
import kotlin.jvm.internal.t_2
import kotlin.jvm.internal.x_2
import launchers.AccountResultLauncher
import lazylists.ListScope
import lazylists.ListScopeImpl
import linking.AccountCallback
import linking.AccountLauncherBase
import linking.InstantDebitsCallback
import listheaders.HeaderBlocks
import listutil.Lists
import lookup.KeySelector
import messages.ErrorMessage
import methods.MethodSelection
import navigation.BackDispatcher
import nodes.NodeOwners
import nodes.TraversableNode
import nodes.TraversalDecision
import observers.EventObserver
import observers.StateObserver
import options.Option
import pager.PagerPosition
import pages.PageEvent
import pages.PageTask
import platform.DragDropManager
import platform.PlatformOwner
import results.RegistryOwner
import rows.RowContent
import runtime.MutableValueHolder
import runtime.ValueHolder
import saveable.RegistryEntry
import saveable.StateHolder
import saved.SavedEntry
import screens.Navigator
import selects.SelectSiteImpl
import snapshots.StateList
import sorting.SortBlocks
import sorting.SortState
import transition.AnimationSlot
import transition.EnterSpec
import transition.ExitSpec
import transition.Phase
import ui.Offsets

// Merged callbacks: kind selects the callback, first/second/third hold its captured values.
class DispatchLambda(
    val first: Any?, val second: Any?, val third: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Puts the LifecycleOwner in the second slot, so DispatchLambda(owner, a, b, 14) stores first
     * = a, second = owner and third = b. Kinds 0, 14 and 15 read this layout.
     */
    constructor(owner: LifecycleOwner, first: Any?, third: Any?, kind: Int) : this(first, owner, third, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val dispatcher = first as BackDispatcher
                val lifecycleOwner = second as LifecycleOwner
                val callback = third as BackCallback
                // Adds the back callback to the dispatcher under the lifecycle owner, then returns
                // a CallbackRemoval built around that same callback.
                dispatcher.addCallback(lifecycleOwner, callback)
                return CallbackRemoval(callback, 7)
            }
            1 -> {
                val view = input as View
                // The view must carry a Binding under this tag. A missing tag makes the non-null
                // cast throw before the callback in first runs.
                val binding = view.getTag(2131361925) as Binding
                (first as (Any?) -> Any?).invoke(binding)
                val group = view as? ViewGroup
                if (group != null) {
                    // Prefers the child fragment manager of the fragment in second. With no
                    // fragment, it falls back to the support fragment manager when third is a
                    // FragmentActivity; otherwise null is handed to ContainerAction for every
                    // child.
                    val fragment = second as Fragment?
                    val fragmentManager = fragment?.childFragmentManager
                        ?: ((third as Context?) as? FragmentActivity)?.supportFragmentManager
                    ViewGroups.forEachChild(group, ContainerAction(fragmentManager, 1))
                }
                return Unit
            }
            2 -> {
                val canvasHandle = (input as DrawArea).drawContext().canvas()
                val holder: ViewHolder = first as FactoryViewHolder
                // GONE views are skipped entirely. isDrawing is set on the holder in first only
                // around the draw, and the holder in third is drawn only when the owner reached
                // through second is a PlatformOwner.
                if (holder.view.visibility != View.GONE) {
                    holder.isDrawing = true
                    val owner = (second as a_2).E as? PlatformOwner
                    if (owner != null) {
                        val canvas = Canvases.nativeCanvas(canvasHandle)
                        owner.androidViewsHandler
                        (third as FactoryViewHolder).draw(canvas)
                    }
                    holder.isDrawing = false
                }
                return Unit
            }
            3 -> {
                val result = input as AddressResult
                val navigator = second as Navigator
                val activity = third as AddressElementActivity
                // The address result is not handled inline. It goes into a ResultTask launched on
                // the scope held in first.
                val task = ResultTask(navigator, activity, result, null)
                Jobs.launch(first as JobScope, null, null, task, 3)
                return Unit
            }
            4 -> {
                val element = first
                // The noReceiveResult marker means no element was taken, so nothing is delivered.
                // Otherwise the element goes to the buffer's onUndeliveredElement, and any caught
                // failure is passed to the select site's context instead of being thrown here.
                if (element !== BufferSymbols.noReceiveResult) {
                    val buffer = second as Buffer
                    val context = (third as SelectSiteImpl).context
                    val failure = UndeliveredElements.callCatching(buffer.onUndeliveredElement, element, null)
                    if (failure != null) Jobs.handleException(context, failure)
                }
                return Unit
            }
            5 -> {
                val scope = input as ListScope
                val header = HeaderContent(second as Function0<*>, 4)
                ListScope.item(scope, null, null, ComposableBlock(header, true, -458129221), 3)
                val entries = first as List<*>
                val itemCount = entries.size
                val keys = ItemKeys(10, entries)
                val itemContent = third as Function1<*, *>
                val rowContent = RowContent(entries, itemContent)
                val content = ComposableBlock(rowContent, true, -632812321)
                (scope as ListScopeImpl).items(itemCount, null, keys, content)
                return Unit
            }
            6 -> {
                val holder = first as StateHolder
                val key = second
                if (holder.registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                holder.savedStates.remove(key)
                val entry = third as RegistryEntry
                holder.registries[key] = entry
                return DisposeHandle(entry, holder, key, 1)
            }
            7 -> {
                val listener = third as ViewTreeObserver.OnPreDrawListener
                val observer = second as ViewTreeObserver
                val sizer = first as sizing.ViewSizer
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    sizer.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
            8 -> {
                // Uses the same catching pattern as kind 4 but without the marker check. The
                // function in first receives second, and a returned failure goes to the job
                // context in third.
                val failure = UndeliveredElements.callCatching(first as Function1<*, *>, second, null)
                if (failure != null) Jobs.handleException(third as JobContext, failure)
                return Unit
            }
            9 -> {
                val choice = input as Choice
                // Maps a choice to the option at the same index in the list in second, so the two
                // lists must line up. A choice absent from first gives index -1, and the callback
                // in third runs only when a non-null option comes back.
                val option = Lists.elementOrNull((first as ArrayList<*>).indexOf(choice), second as List<*>) as Option?
                if (option != null) {
                    (third as (Any?) -> Any?).invoke(option)
                }
                return Unit
            }
            10 -> {
                // The page number is forwarded at once as a PageEvent. The pager position update
                // runs as a PageTask launched on the scope in second.
                val page = (input as Number).toInt()
                (first as (Any?) -> Any?).invoke(PageEvent(page))
                val task = PageTask(third as PagerPosition, null)
                Jobs.launch(second as JobScope, null, null, task, 3)
                return Unit
            }
            11 -> {
                val node = input as DropTargetNode
                val accepted = first as t_2
                // Visits drop targets: each node that accepts the event joins the manager's
                // interestedTargets, and the shared result in first is ORed with its answer. Once
                // any node accepts, the result stays true; for example, false, true, false ends as
                // true. The branch always returns true.
                val previous = accepted.e
                val accepts = node.accepts(second as DragEventWrapper)
                if (accepts) {
                    ((NodeOwners.requireOwner(third as DropTargetNode) as PlatformOwner)
                        .dragAndDropManager as DragDropManager).interestedTargets.add(node)
                }
                accepted.e = previous or accepts
                return true
            }
            12 -> {
                // Looks for an interested drop target that HitTests.contains reports as holding
                // the event's x and y, packed into one offset. A match is stored in first and
                // cancels the traversal. Other nodes, including those that are not DropTargetNode,
                // return ContinueTraversal.
                val traversable = input as TraversableNode
                if (traversable is DropTargetNode) {
                    val manager = (NodeOwners.requireOwner(second as DropTargetNode) as PlatformOwner)
                        .dragAndDropManager as DragDropManager
                    if (manager.interestedTargets.contains(traversable)) {
                        val event = (third as DragEventWrapper).dragEvent as DragEvent
                        if (HitTests.contains(traversable, Offsets.pack(event.x, event.y))) {
                            (first as x_2).e = traversable
                            return TraversalDecision.CancelTraversal
                        }
                    }
                }
                return TraversalDecision.ContinueTraversal
            }
            13 -> {
                val scope = input as ListScope
                // Builds the list in this order: a title, one cell per entry keyed by KeySelector,
                // then a footer. The cells and the footer both receive the same MutableValueHolder
                // from second.
                ListScope.item(scope, null, null, HeaderBlocks.title, 3)
                val entries = first as ArrayList<*>
                val itemCount = entries.size
                val keys = KeySelector(7, entries)
                val state = second as MutableValueHolder
                val cellContent = CellContent(entries, entries, state, 12)
                val content = ComposableBlock(cellContent, true, -1091073711)
                (scope as ListScopeImpl).items(itemCount, null, keys, content)
                val handler = third as ItemHandler
                val footer = FooterContent(handler, 4, state)
                ListScope.item(scope, null, null, ComposableBlock(footer, true, 1582536188), 3)
                return Unit
            }
            14 -> {
                val state = third as MutableValueHolder
                val source = first as LifecycleSource
                // Adds an EventObserver, tied to the source and the state holder, to the owner's
                // lifecycle. The returned DisposeHook keeps both the owner and that observer.
                val observer = EventObserver(source, 3, state)
                val lifecycleOwner = second as LifecycleOwner
                lifecycleOwner.lifecycle.a(observer)
                return DisposeHook(lifecycleOwner, 7, observer)
            }
            15 -> {
                // A new holder is created on every call and passed to both the StateObserver and
                // the returned DisposeHandle, so those two share it while other calls get their
                // own.
                val holder = x_2()
                val entryState = third as EntryState
                val entry = first as SavedEntry
                val observer = StateObserver(entry, holder, entryState, 1)
                val lifecycleOwner = second as LifecycleOwner
                lifecycleOwner.lifecycle.a(observer)
                return DisposeHandle(lifecycleOwner, observer, holder, 2)
            }
            16 -> {
                // A null registry owner fails here with NullPointerException before anything is
                // registered. One of two launchers is then registered, chosen by
                // config.instantDebits, each under its own registry key and routed to its matching
                // handler on the linker, and the result is stored in linker.launcher.
                val registryOwner = (second as RegistryOwner?)!!
                val linker = first as AccountLinker
                val config = linker.config
                val instantDebits = config.instantDebits
                val launchKey = config.launchKey
                val launcher: AccountLauncherBase
                if (instantDebits) {
                    val reference = HandlerReference(1, linker, AccountLinker::class.java, "handleInstantDebitsResult",
                        "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V",
                        0, 3)
                    val resultLauncher = registryOwner.activityResultRegistry
                        .register("CollectBankAccountForInstantDebitsLauncher", LauncherContract(3), InstantDebitsCallback(reference, 0))
                    launcher = InstantDebitsLauncher(resultLauncher, launchKey, false, 4)
                } else {
                    val reference = HandlerReference(1, linker, AccountLinker::class.java, "handleCollectBankAccountResult",
                        "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V",
                        0, 4)
                    val resultLauncher = registryOwner.activityResultRegistry
                        .register("CollectBankAccountLauncher", LauncherContract(3), AccountCallback(reference, 0))
                    launcher = AccountResultLauncher(resultLauncher, 8, launchKey)
                }
                linker.launcher = launcher
                return DisposeHook(third as LinkerOwner, 8, linker)
            }
            17 -> {
                val state = input as FormState
                // Returns FormState.copy of the input, with the list, method selection and error
                // message taken from the captured values and the three booleans set to false.
                return FormState.copy(state, first as List<*>, second as MethodSelection, false, false, false,
                    null, null, null, third as ErrorMessage, 16377)
            }
            18 -> {
                val scope = input as ListScope
                ListScope.item(scope, null, null, SortBlocks.header, 3)
                // Works like kind 13, but the options are read from the SortState in first once,
                // when this builder runs. The cell content also receives the holder itself, and
                // the footer receives the view model and onDone.
                val state: ValueHolder = first as MutableValueHolder
                val options = (state.value as SortState).options
                val itemCount = options.size
                val keys = ItemKeys(14, options)
                val viewModel = second as SortByViewModel
                val cellContent = CellContent(options, viewModel, state, 13)
                val content = ComposableBlock(cellContent, true, -1091073711)
                (scope as ListScopeImpl).items(itemCount, null, keys, content)
                val onDone = third as Function0<*>
                val footer = FooterContent(viewModel, 7, onDone)
                ListScope.item(scope, null, null, ComposableBlock(footer, true, 1007741054), 3)
                return Unit
            }
            19 -> {
                val scope = input as ListScope
                val entries = first as List<*>
                val itemCount = entries.size
                val keys = ItemKeys(15, entries)
                val onSelect = second as Function1<*, *>
                val handler = third as ActionHandler
                // Adds items only, with no header or footer. RowBlock receives the entries list
                // twice, along with the selection function and the action handler.
                val rowBlock = RowBlock(1, entries, onSelect, handler, entries)
                val content = ComposableBlock(rowBlock, true, -1091073711)
                (scope as ListScopeImpl).items(itemCount, null, keys, content)
                return Unit
            }
            20 -> {
                // Ignores its input and only packs the three captured values into a DisposeHandle.
                return DisposeHandle(first as StateList, second, third as AnimationSlot)
            }
            21 -> {
                // Missing animated values fall back to alpha 1.0, scale 1.0 and Origin.center. One
                // scale value drives both axes: scale 0.8 gives scaleX = scaleY = 0.8, while a
                // null alpha stays 1.0.
                val layer = input as LayerScope
                val alpha = first as AnimatedValue?
                layer.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                val scale = second as AnimatedValue?
                layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = third as AnimatedValue?
                layer.setOrigin(if (origin != null) (origin.value as Origin).packed else Origin.center)
                return Unit
            }
            else -> {
                // Picks the origin by phase ordinal. Ordinal 0 prefers the enter spec's scale
                // origin and falls back to the exit spec's, 2 does the reverse, 1 uses the origin
                // in first, and any other ordinal throws LambdaFailure. When no origin is found,
                // as with ordinal 0 and no scale in either spec, the result is Origin.center.
                val phase = (input as Phase).ordinal
                var origin: Origin? = null
                val enter = second as EnterSpec
                val exit = third as ExitSpec
                when (phase) {
                    0 -> {
                        val enterScale = enter.data.scale
                        if (enterScale != null) {
                            origin = Origin(enterScale.origin)
                        } else {
                            val exitScale = exit.data.scale
                            if (exitScale != null) origin = Origin(exitScale.origin)
                        }
                    }
                    1 -> origin = first as Origin?
                    2 -> {
                        val exitScale = exit.data.scale
                        if (exitScale != null) {
                            origin = Origin(exitScale.origin)
                        } else {
                            val enterScale = enter.data.scale
                            if (enterScale != null) origin = Origin(enterScale.origin)
                        }
                    }
                    else -> throw LambdaFailure(0)
                }
                val packed = if (origin != null) origin.packed else Origin.center
                return Origin(packed)
            }
        }
    }
}
