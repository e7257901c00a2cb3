/*
 * Wraps a captured pair of values, `primary` and `secondary`, as a one-argument function whose
 * behaviour is chosen by `kind`. Kinds 0 through 28 each have their own branch, and any other
 * value falls through to the navigation-options branch. Each call casts the two fields, and
 * usually the argument, to the types its branch expects, so a kind paired with the wrong values
 * fails with a ClassCastException only when invoked. Branches that act for their side effects
 * return `UnitValue.INSTANCE`. The others return what they build, such as a view, a view model, a
 * disposer or an animation spec. The fields are read-only, so repeated calls with the same
 * argument repeat the same action.
 */
package app.ui.lambda3

import actions.ItemActions
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n0_2
import animation.AnimationEntry
import animation.AnimationGroup
import animation.DeferredAnimation
import animation.FiniteSpec
import animation.Specs
import animation.TransitionEntry
import animation.TransitionNode
import animation.TransitionSegment
import app.ui.compose3.LayoutChild
import app.ui.compose3.PlaceScope
import app.ui.compose3.PlaceableItem
import async.Launcher
import async.Workers
import autofill.AndroidAutofillService
import autofill.AutofillNode
import autofill.AutofillService
import base.UnitValue
import callbacks.ItemCallbacks
import com.jalbenia.tech.filter.FilterWidgetViewModel
import com.jalbenia.tech.reward.get.GetRewardViewModel
import com.jalbenia.tech.timeslots.SelectTimeslotViewModel
import com.stripe.android.view.CountryTextInputLayout
import common.CommonUtils
import composable.ComposableBlock
import config.SheetOptions
import country.CountryEntry
import details.BackPressLambda
import extras.NavArgs
import extras.StyleMapper
import filter.FilterQueryTask
import filter.FilterRowLambda
import focus.FocusInfo
import focus.FocusStatus
import forms.FormController
import forms.FormOptions
import frames.FrameState
import handlers.SelectionHandler
import injection.FactoryScope
import injection.Injection
import kotlin.jvm.internal.Lambda
import lambdas.AnnotationsCallback
import lambdas.DisposeLambda
import lambdas.ItemContentLambda
import layers.GraphicsNode
import layers.LayerNode
import lazylist.ListScope
import lazylist.ListScopeImpl
import listkeys.ListItemKey
import listlambdas.ListItemLambda
import navargs.ArgumentBlock
import navigation.GraphBuilder
import navigation.HostNavController
import navigation.NavControllerBase
import navigation.NavGraphNode
import navigation.NavNode
import navigation.NavOptionsScope
import navigation.PopUpBlocks
import navigation.PopUpToOptions
import observers.LifecycleForwarder
import observers.ObserverTarget
import pagedkeys.PagedItemKey
import paging.PagedItems
import pagingutil.PagingKeys
import picker.PickedValue
import reward.RewardJob
import routes.Destinations
import rows.RowContentLambda
import search.ItemChosen
import search.SearchActions
import search.SearchItem
import search.SearchState
import search.ValuePicked
import selection.SelectedItem
import sheet.SelectionView
import sheet.SheetSelection
import slots.SlotSelection
import state.MutableValue
import state.ValueHolder
import text.StyledText
import toolkit.GraphSearch
import toolkit.Hierarchy
import toolkit.IntOffsets
import transitions.ContentZIndexNode
import transitions.SizeModifierState
import transitions.SizeTransformSpec
import transitions.SizeTransitionScope
import units.PackedSize
import zindex.ZIndexNode

/**
 * The fields are set once and never reassigned. Their meaning depends entirely on `kind`, so the
 * same field holds a Context in one branch and a list or view model in another.
 */
class ViewActionFunction(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Puts the callbacks in `primary` and the list in `secondary` under kind 24, the order the
     * list-registration branch casts them in.
     */
    constructor(list: List<*>, callbacks: ItemCallbacks) : this(callbacks, 24, list)

    /**
     * Kind 14 runs the no-argument function before handing the slot to the one-argument function.
     */
    constructor(function: Function0<*>, function1: Function1<*, *>) : this(function, 14, function1)

    /**
     * Kinds 0, 3, 13, 16, 20 to 23 and 26 ignore `o`. Every other branch casts it to its expected
     * type first, so passing a different type throws before any side effect.
     */
    override fun invoke(o: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            // Places each measurable at a position cached per LayoutChild. The cache is filled
            // from the root's children only while it is empty, so the positions captured on the
            // first call are reused afterwards.
            0 -> {
                val measurer = primary as LayoutMeasurer
                val measurables = secondary as List<*>
                val frameCache = measurer.frameCache
                // Children whose companion is not a LayoutChild are skipped, so they never get a
                // cache entry.
                if (frameCache.isEmpty()) {
                    for (widget in measurer.root.children) {
                        val companion = widget.companion
                        if (companion !is LayoutChild) {
                            continue
                        }
                        val frame = widget.frame
                        val frameWidget = frame.widget
                        // Without a backing widget, the frame is cached with whatever left and top
                        // it already holds.
                        if (frameWidget != null) {
                            frame.left = frameWidget.positionX()
                            frame.top = frameWidget.positionY()
                            frameWidget.positionX()
                            frameWidget.positionY()
                            frame.copyFrom(frameWidget.frame)
                        }
                        frameCache.put(companion, FrameState(frame))
                    }
                }
                // An empty measurables list gives lastIndex -1, skips the loop and returns Unit
                // without placing anything.
                val lastIndex = measurables.size - 1
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        val nextIndex = index + 1
                        val measurable = measurables[index] as LayoutChild
                        // A measurable with no cached frame ends the whole pass. With [a, b, c]
                        // and b uncached, a is placed and neither b nor c is.
                        val frame = frameCache[measurable] as FrameState? ?: return unit
                        var zIndex = Float.NaN
                        val placeables = measurer.placeables
                        // All layer parameters are unset (NaN), so the plain placement is taken.
                        if (Float.NaN.isNaN()) {
                            val x = (frameCache[measurable] as FrameState?)!!.left
                            val y = (frameCache[measurable] as FrameState?)!!.top
                            val placeable = placeables[measurable] as PlaceableItem?
                            if (placeable != null) {
                                // The cached left and top are packed into one offset and placed
                                // with a zero z-index.
                                PlaceScope.placeAtOffset(placeable, IntOffsets.of(x, y), 0.0f)
                            }
                        } else {
                            val layerBlock = FrameLayerBlock(frame)
                            val x = (frameCache[measurable] as FrameState?)!!.left
                            val y = (frameCache[measurable] as FrameState?)!!.top
                            if (Float.NaN.isNaN()) {
                                zIndex = 0.0f
                            }
                            val placeable = placeables[measurable] as PlaceableItem?
                            if (placeable != null) {
                                PlaceScope.placeWithLayer(placeable, x, y, zIndex, layerBlock)
                            }
                        }
                        // The loop stops after placing the element at lastIndex; with three
                        // measurables it runs for index 0, 1 and 2.
                        if (nextIndex > lastIndex) {
                            return unit
                        }
                        index = nextIndex
                    }
                }
                unit
            }
            1 -> {
                // Autofill is only notified once the node has bounds and a service is present.
                // Otherwise the focus change is ignored.
                val focusState = o as FocusInfo
                val node = primary as AutofillNode
                if (node.bounds != null) {
                    val service = secondary as AutofillService?
                    if (service != null) {
                        val focused = (focusState as FocusStatus).hasFocus()
                        val id = node.id
                        if (focused) {
                            val androidService = service as AndroidAutofillService
                            val bounds = node.bounds
                                ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                            val manager = androidService.manager
                            // Each float edge is rounded to an int separately, because Rect needs
                            // integer coordinates.
                            val left = CommonUtils.roundToInt(bounds.left)
                            val top = CommonUtils.roundToInt(bounds.top)
                            val right = CommonUtils.roundToInt(bounds.right)
                            val bottom = CommonUtils.roundToInt(bounds.bottom)
                            val rect = Rect(left, top, right, bottom)
                            // Gaining focus reports the node's id and screen rectangle to the
                            // platform autofill manager. Losing focus below reports only the id.
                            manager.notifyViewEntered(androidService.view, id, rect)
                        } else {
                            val androidService = service as AndroidAutofillService
                            androidService.manager.notifyViewExited(androidService.view, id)
                        }
                    }
                }
                unit
            }
            2 -> {
                val offset = (o as Number).toInt()
                // Using the same offset for start and end asks only for "URL" annotations that
                // cover that single character. The callback still runs when the list is empty.
                val annotations = (secondary as StyledText).annotationsInRange("URL", offset, offset)
                (primary as AnnotationsCallback).invoke(annotations)
                unit
            }
            3 -> {
                val zIndex = (secondary as ZIndexNode).zIndex
                val placeable = primary as PlaceableItem
                // Places at the origin, with the z-index taken from the node at the moment of
                // placement.
                PlaceScope.place(placeable, 0, 0, zIndex)
                unit
            }
            4 -> {
                val selection = o as SheetSelection?
                val code = selection?.value
                val options = secondary as SheetOptions
                val context = primary as Context
                SelectionView(context, code, options)
            }
            5 -> {
                val item = o as SelectedItem
                (primary as SelectionHandler).invoke(item)
                (secondary as MutableValue).value = false
                unit
            }
            6 -> {
                val parent = o as ViewGroup
                val view = LayoutInflater.from(primary as Context)
                    .inflate((secondary as CountryTextInputLayout).Y0, parent, false)
                view as TextView
            }
            7 -> {
                val country = o as CountryEntry?
                val code = country?.code
                val layout = primary as CountryTextInputLayout
                // A null country clears the selected code and then shows the message held in
                // `secondary` as an error. A real country clears and disables the error.
                layout.`setSelectedCountryCode$payments_core_release`(code)
                if (country != null) {
                    layout.setError(null)
                    layout.setErrorEnabled(false)
                } else {
                    layout.setError(secondary as String?)
                    layout.setErrorEnabled(true)
                }
                unit
            }
            8 -> {
                val scope = o as PlaceScope
                val layerBlock = (secondary as LayerNode).layerBlock
                // Places at the origin through a layer, using the layer block held by the
                // LayerNode. Kind 9 does the same with a GraphicsNode's lambda.
                scope.placeLayered(primary as PlaceableItem, 0, 0, layerBlock = layerBlock)
                unit
            }
            9 -> {
                val scope = o as PlaceScope
                val layerBlock = (secondary as GraphicsNode).layerLambda
                scope.placeLayered(primary as PlaceableItem, 0, 0, layerBlock = layerBlock)
                unit
            }
            10 -> {
                val builder = o as GraphBuilder
                val eventId = primary as String
                val onBackPressed = secondary as Function0<*>
                // The argument name "event_id" must match the `{event_id}` placeholder in the
                // route below, or the destination will not receive the id.
                val arguments = CommonUtils.listOfOne(NavArgs.named("event_id", ArgumentBlock(eventId, 13)))
                val content = BackPressLambda(onBackPressed, 3)
                Destinations.addScreen(
                    builder,
                    "event_details_activity_route/{event_id}",
                    arguments,
                    content = ComposableBlock(content, true, 1251403652),
                )
                unit
            }
            11 -> {
                val scope = o as ListScope
                val itemKey = PagedItemKey.INSTANCE
                val items = primary as PagedItems
                val key = PagingKeys.keyFor(items, itemKey)
                val count = items.count()
                val actions = secondary as ItemActions
                val content = ItemContentLambda(items, 25, actions)
                // Registers one item per paged entry. Keys come from PagingKeys with the paged key
                // object, and rows come from the variant-25 content lambda. Kind 18 differs only
                // in its key object and variant number.
                scope.items(count, key, itemContent = ComposableBlock(content, true, 1825492233))
                unit
            }
            12 -> {
                // A false result finishes the host only when the context is an Activity, and any
                // other context does nothing. A true result starts RewardJob on the background
                // worker for the view model.
                if (!(o as Boolean)) {
                    val context = primary as Context
                    if (context is Activity) {
                        context.finish()
                    }
                } else {
                    val model = secondary as GetRewardViewModel
                    Launcher.launch(n0_2.i(model), Workers.background, block = RewardJob(model, null))
                }
                unit
            }
            13 -> {
                val target = primary as ObserverTarget
                // The target is wrapped so it follows the owner's lifecycle. The returned
                // DisposeLambda carries both owner and observer, so the caller gets something back
                // to remove it with later.
                val observer = LifecycleForwarder(target)
                val owner = secondary as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                DisposeLambda(owner, 9, observer)
            }
            14 -> {
                val slot = o as SlotSelection
                (primary as Function0<*>).invoke()
                @Suppress("UNCHECKED_CAST")
                (secondary as (Any?) -> Any?).invoke(slot)
                unit
            }
            15 -> {
                val scope = o as FactoryScope
                val repository = Injection.repositoryFrom(scope.owner.container)
                val timeslotId = primary as String
                val slot = secondary as SlotSelection
                // The repository is looked up from the factory scope's owner container each time,
                // so each call builds a new view model.
                SelectTimeslotViewModel(timeslotId, slot, repository)
            }
            16 -> {
                // The z-index is read from state at placement time, so a change takes effect on
                // the next placement.
                val zIndex = (secondary as ContentZIndexNode).zIndexState.floatValue()
                val placeable = primary as PlaceableItem
                PlaceScope.place(placeable, 0, 0, zIndex)
                unit
            }
            17 -> {
                val segment = o as TransitionSegment
                val targetSizes = (primary as SizeTransitionScope).targetSizes
                // A state with no recorded size counts as packed size 0. If the initial state is
                // unknown and the target is known, the factory gets PackedSize(0) and the target's
                // size.
                val initialState = targetSizes[segment.initial()] as ValueHolder?
                var targetSize = 0L
                val initialSize = if (initialState != null) (initialState.value as PackedSize).packed else 0L
                val targetState = targetSizes[segment.target()] as ValueHolder?
                if (targetState != null) {
                    targetSize = (targetState.value as PackedSize).packed
                }
                val transform = (secondary as SizeModifierState).sizeTransform.value as SizeTransformSpec?
                if (transform != null) {
                    // The transform's factory may decline by returning null. The branch then falls
                    // back to the default spring spec, and it does the same when no transform is
                    // set.
                    val spec = transform.specFactory.invoke(PackedSize(initialSize), PackedSize(targetSize)) as FiniteSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                Specs.springSpec()
            }
            18 -> {
                val scope = o as ListScope
                val itemKey = ListItemKey.INSTANCE
                val items = primary as PagedItems
                val key = PagingKeys.keyFor(items, itemKey)
                val count = items.count()
                val actions = secondary as ItemActions
                val content = ItemContentLambda(items, 29, actions)
                scope.items(count, key, itemContent = ComposableBlock(content, true, 2071592201))
                unit
            }
            19 -> {
                val scope = o as ListScope
                val itemsState: ValueHolder = primary as MutableValue
                // The list is read from state at registration time, and its size fixes the item
                // count for this pass.
                val items = itemsState.value as List<*>
                val size = items.size
                val contentType = ListItemLambda(16, items)
                val selection = secondary as MutableValue
                val row = RowContentLambda(items, selection, itemsState, 15)
                val content = ComposableBlock(row, true, -1091073711)
                (scope as ListScopeImpl).addItems(size, null, contentType, content)
                unit
            }
            20 -> {
                val group = primary as AnimationGroup
                val entry = secondary as TransitionEntry
                // The entry is added and the group is marked active before the disposer is
                // returned.
                group.members.add(entry)
                group.activeState.value = true
                DisposeLambda(group, 10, entry)
            }
            21 -> {
                val transition = primary as TransitionNode
                val child = secondary as TransitionNode
                transition.childTransitions.add(child)
                // Kind 21 adds the child transition. Kind 22 builds only the disposer without
                // adding anything, and kind 23 adds the animation.
                DisposeLambda(transition, 11, child)
            }
            22 -> {
                val transition = primary as TransitionNode
                val animation = secondary as DeferredAnimation
                DisposeLambda(transition, 12, animation)
            }
            23 -> {
                val transition = primary as TransitionNode
                val animation = secondary as AnimationEntry
                transition.animations.add(animation)
                DisposeLambda(transition, 13, animation)
            }
            24 -> {
                val scope = o as ListScope
                val list = secondary as List<*>
                val size = list.size
                // Key and content type both come from ListItemLambda over the same list, told
                // apart by variants 17 and 18.
                val key = ListItemLambda(17, list)
                val contentType = ListItemLambda(18, list)
                val callbacks = primary as ItemCallbacks
                val row = FilterRowLambda(list, callbacks, 0)
                val content = ComposableBlock(row, true, -1091073711)
                (scope as ListScopeImpl).addItems(size, key, contentType, content)
                unit
            }
            25 -> {
                val text = o as String
                val queryState = secondary as MutableValue
                // The typed text is written to state before anything else, so the field updates
                // even when no search is started.
                queryState.value = text
                val query = queryState.value as String
                val model = primary as FilterWidgetViewModel
                // While the load job runs, the query is not searched. Otherwise a running search
                // is cancelled and cleared before the new one is launched, so typing "a" then "ab"
                // quickly leaves only the "ab" search alive.
                if (!FilterWidgetViewModel.isRunning(model.loadJob)) {
                    if (FilterWidgetViewModel.isRunning(model.searchJob)) {
                        val searchJob = model.searchJob
                        searchJob?.cancel(null)
                        model.searchJob = null
                    }
                    model.searchJob = Launcher.launch(
                        n0_2.i(model),
                        Workers.background,
                        block = FilterQueryTask(model, query, null),
                    )
                }
                unit
            }
            26 -> {
                val options = secondary as FormOptions
                // The form style is mapped from the options' style source. The spec and both flags
                // are passed through unchanged.
                val style = StyleMapper.toFormStyle(options.styleSource)
                val primaryFlag = options.primaryFlag
                val secondaryFlag = options.secondaryFlag
                val context = primary as Context
                val spec = options.spec
                FormController(context, spec, style, primaryFlag, secondaryFlag)
            }
            27 -> {
                val picked = o as PickedValue
                // The query is read from the current search state at the moment of the pick and
                // sent together with the picked value as one event.
                val query = ((secondary as MutableValue).value as SearchState).query
                val event = ValuePicked(picked, query)
                (primary as SearchActions).onEvent(event)
                unit
            }
            28 -> {
                val item = o as SearchItem
                (secondary as MutableValue).value = false
                @Suppress("UNCHECKED_CAST")
                (primary as (Any?) -> Any?).invoke(ItemChosen(item))
                unit
            }
            else -> {
                val options = o as NavOptionsScope
                val animations = options.animations
                // Enter and exit animations are cleared for every node, and a non-graph node gets
                // no other change.
                animations.enterAnim = 0
                animations.exitAnim = 0
                val node = primary as NavNode
                // Pops up to the graph's start unless the current destination's parent lies in this graph's hierarchy.
                if (node is NavGraphNode) {
                    // The loop compares each node from the hierarchy with the parent of the
                    // controller's current destination, reading the current node again on each
                    // step.
                    val iterator = Hierarchy.of(node).iterator()
                    var ancestor: NavNode
                    var current: NavNode?
                    do {
                        val hasNext = iterator.hasNext()
                        val controller: NavControllerBase = secondary as HostNavController
                        if (!hasNext) {
                            // Reached only when no node in the hierarchy matched. Pop-up targets
                            // the current graph's start destination, non-inclusive by default.
                            val startId = GraphSearch.findStart(controller.currentGraph()).nodeId
                            val popUpBlock = PopUpBlocks.DEFAULT_BLOCK
                            options.popUpToId = startId
                            options.popUpToInclusive = false
                            val popUpTo = PopUpToOptions()
                            popUpBlock.invoke(popUpTo)
                            // The inclusive and saveState values set by the default pop-up block
                            // overwrite the false written just above.
                            options.popUpToInclusive = popUpTo.inclusive
                            options.popUpToSaveState = popUpTo.saveState
                            return unit
                        }
                        ancestor = iterator.next() as NavNode
                        current = controller.currentNode()
                    } while (ancestor != current?.parent)
                }
                unit
            }
        }
    }
}
