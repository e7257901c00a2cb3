/*
 * Bundles twenty-nine numbered callbacks plus a fallback into one Function0 class, which picks its
 * behavior from the integer kind and reads its inputs from two untyped slots, target and argument.
 * Each invoke casts those slots to the types its branch expects. The pairing of kind with slot
 * types is therefore set at construction, and a mismatch only shows up as a ClassCastException
 * when the runner is called. Branches range from forwarding a value to a handler, through
 * launching coroutines and placing layout nodes, to interpolating vector paths and walking
 * semantics modifier chains. The runner keeps no state between calls beyond what its branches
 * write into the objects they receive.
 */
package app.actions

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.n1_2
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.a_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z_2
import browser.openLink
import callbacks.RefreshAction
import catalog.CatalogItem
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import com.jalbenia.tech.location.search.SearchLocationViewModel
import com.jalbenia.tech.orders.details.OrderDetailsViewModel
import components.LocalConsumerNode
import components.SplitLayoutNode
import components.SplitPolicy
import dialogs.DialogNavigator
import dragging.DragController
import dragging.DragInfo
import dragging.DragResult
import filters.FilterCallbacks
import filters.FilterOption
import geo.Coordinates
import geometry.Bounds
import graphics.DrawCanvas
import handlers.TextHandler
import interop.AndroidViewHolder
import interpolation.lerp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutLocals
import links.WebLink
import mapping.toLocation
import material.SheetState
import modifier.ModifierNode
import navigation.BackStackEntry
import nodes.CoordinatorOwner
import nodes.DelegatingNode
import nodes.NodeCoordinator
import nodes.PlacementData
import nodes.SemanticsModifierNode
import nodes.TailModifierNode
import nodes.currentValueOf
import nodes.popOrNull
import nodes.requireLayoutNode
import nodes.requireOwner
import numbers.clamp
import payments.PaymentsViewModel
import picker.LocationPicked
import places.PlaceSuggestion
import platform.AccessibilityBridge
import platform.ComposeHostView
import platform.ComposeViewBase
import platform.DetachListener
import platform.LifecycleDisposer
import platform.ScrollObservation
import platform.SemanticsNodeWithBounds
import promotions.Promotion
import promotions.PromotionAction
import results.Resource
import app.location.Success
import scanner.ScanResult
import screens.ScreenState
import semantics.SemanticsConfiguration
import sharing.SharingStart
import sharing.stateIn
import sheetnav.SheetNavigator
import sheets.ItemClickHandler
import sheets.ItemSelectHandler
import sheets.SheetEvents
import sheets.ShowAddress
import sheets.ShownEvent
import state.MutableValue
import state.ObservedValue
import basket.BasketFlow
import textinput.FieldUpdate
import tooltips.TooltipController
import transition.PlaybackState
import units.roundToSize
import values.ValuePair
import vectors.NodeVector
import viewcompat.ViewSupport
import app.payment2.PaymentMethod

/**
 * The three fields are vals, so a given runner repeats the same action on every invoke. Kinds 0,
 * 12, 23 and 28 return a computed value. Every other kind returns Unit, including any kind outside
 * 0 to 28, which falls through to the location branch at the end.
 */
class ActionRunner(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 samples an animated vector path at the current play time. It finds the
                // active timestamp, turns play time into a fraction of its duration, picks the
                // pair of keyframes around that fraction and interpolates their path nodes one by
                // one.
                val playTime =
                    ((this.argument as PlaybackState).playTime.value as Number).toFloat()
                val timestamps =
                    (this.target as PathPropertyValues).timestamps
                // Picks the last timestamp that has already started. If play time precedes every
                // start, the first timestamp is used, which makes the fraction below negative.
                val timestamp =
                    timestamps.lastOrNull { it.startTime <= playTime } ?: timestamps.first()

                // Example: startTime 100, duration 200 and playTime 250 give 0.75. When
                // repeatCount is 0 the fraction is not wrapped, so it can exceed 1 once the
                // segment has ended.
                var fraction = (playTime - timestamp.startTime) / timestamp.duration
                if (timestamp.repeatCount != 0) {
                    var repetitions = 0
                    // Strips whole cycles while the fraction is strictly above 1. For example, 1.7
                    // becomes about 0.7 with one repetition, while exactly 2.0 stops at 1.0 after
                    // one repetition.
                    while (fraction > 1f) {
                        fraction -= 1f
                        repetitions++
                    }
                    // Repeat mode 2 plays every odd repetition backwards
                    if (timestamp.repeatMode == 2 && repetitions % 2 != 0) {
                        // With 1.7 from the example above there is one repetition, which is odd,
                        // so about 0.7 becomes about 0.3.
                        fraction = 1f - fraction
                    }
                }

                val propHolder = timestamp.holder as PropertyValuesHolderPath
                val keyframes = propHolder.keyframes
                // Finds the first keyframe at or past the fraction and pairs it with its
                // predecessor; coercing to 0 makes a match at index 0 use keyframes 0 and 1.
                // Example with keyframe fractions 0, 0.5 and 1 and a fraction of 0.7: idx is 2, so
                // i1 is 1 and i2 is 2.
                val idx = keyframes.indexOfFirst { it.fraction >= fraction }
                val i1 = (idx - 1).coerceAtLeast(0)
                val i2 = i1 + 1

                // A list with fewer than two keyframes makes this index throw. The easing comes
                // from the end keyframe of the pair, not the start.
                val keyframe = keyframes[i2]
                // Rescales the fraction into the pair's local range before easing: 0.7 between 0.5
                // and 1 gives 0.4. The clamp keeps the value within 0 to 1 when the fraction lies
                // outside the pair.
                val eased = keyframe.easing.transform(
                    clamp(
                        (fraction - keyframes[i1].fraction) / (keyframes[i2].fraction - keyframes[i1].fraction),
                        0.0f,
                        1.0f
                    )
                )

                val listA = keyframes[i1].value as List<PathNode>
                val listB = keyframes[i2].value as List<PathNode>
                // Interpolates only as many nodes as the shorter list holds, so any trailing nodes
                // of the longer list are left out of the result.
                val nodes =
                    List(listA.size.coerceAtMost(listB.size)) { i ->
                        val a = listA[i]
                        val b = listB[i]

                        // Each branch requires both nodes to share a type, throwing
                        // IllegalArgumentException otherwise. It then lerps every coordinate with
                        // the same eased value.
                        when (a) {
                            is PathNode.RelativeMoveTo -> {
                                require(
                                    b is PathNode.RelativeMoveTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.RelativeMoveTo(
                                    lerp(a.dx, b.dx, eased),
                                    lerp(a.dy, b.dy, eased)
                                )
                            }

                            is PathNode.MoveTo -> {
                                require(
                                    b is PathNode.MoveTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.MoveTo(
                                    lerp(a.x, b.x, eased),
                                    lerp(a.y, b.y, eased)
                                )
                            }

                            is PathNode.RelativeLineTo -> {
                                require(
                                    b is PathNode.RelativeLineTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.RelativeLineTo(
                                    lerp(a.dx, b.dx, eased),
                                    lerp(a.dy, b.dy, eased)
                                )
                            }

                            is PathNode.LineTo -> {
                                require(
                                    b is PathNode.LineTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.LineTo(
                                    lerp(a.x, b.x, eased),
                                    lerp(a.y, b.y, eased)
                                )
                            }

                            is PathNode.RelativeHorizontalTo -> {
                                require(
                                    b is PathNode.RelativeHorizontalTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.RelativeHorizontalTo(
                                    lerp(a.dx, b.dx, eased)
                                )
                            }

                            is PathNode.HorizontalTo -> {
                                require(
                                    b is PathNode.HorizontalTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.HorizontalTo(
                                    lerp(a.x, b.x, eased)
                                )
                            }

                            is PathNode.RelativeVerticalTo -> {
                                require(
                                    b is PathNode.RelativeVerticalTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.RelativeVerticalTo(
                                    lerp(a.dy, b.dy, eased)
                                )
                            }

                            is PathNode.VerticalTo -> {
                                require(
                                    b is PathNode.VerticalTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.VerticalTo(
                                    lerp(a.y, b.y, eased)
                                )
                            }

                            is PathNode.RelativeCurveTo -> {
                                require(
                                    b is PathNode.RelativeCurveTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.RelativeCurveTo(
                                    lerp(a.dx1, b.dx1, eased),
                                    lerp(a.dy1, b.dy1, eased),
                                    lerp(a.dx2, b.dx2, eased),
                                    lerp(a.dy2, b.dy2, eased),
                                    lerp(a.dx3, b.dx3, eased),
                                    lerp(a.dy3, b.dy3, eased)
                                )
                            }

                            is PathNode.CurveTo -> {
                                require(
                                    b is PathNode.CurveTo
                                ) { "start and stop path nodes have different types" }

                                PathNode.CurveTo(
                                    lerp(a.x1, b.x1, eased),
                                    lerp(a.y1, b.y1, eased),
                                    lerp(a.x2, b.x2, eased),
                                    lerp(a.y2, b.y2, eased),
                                    lerp(a.x3, b.x3, eased),
                                    lerp(a.y3, b.y3, eased)
                                )
                            }

                            is PathNode.RelativeQuadTo -> {
                                require(
                                    b is PathNode.RelativeQuadTo
                                ) { "start and stop path nodes have different types" }
                                PathNode.RelativeQuadTo(
                                    lerp(a.dx1, b.dx1, eased),
                                    lerp(a.dy1, b.dy1, eased),
                                    lerp(a.dx2, b.dx2, eased),
                                    lerp(a.dy2, b.dy2, eased)
                                )
                            }

                            is PathNode.QuadTo -> {
                                require(
                                    b is PathNode.QuadTo
                                ) { "start and stop path nodes have different types" }
                                PathNode.QuadTo(
                                    lerp(a.x1, b.x1, eased),
                                    lerp(a.y1, b.y1, eased),
                                    lerp(a.x2, b.x2, eased),
                                    lerp(a.y2, b.y2, eased)
                                )
                            }

                            is PathNode.RelativeReflectiveCurveTo -> {
                                require(
                                    b is PathNode.RelativeReflectiveCurveTo
                                ) { "start and stop path nodes have different types" }
                                PathNode.RelativeReflectiveCurveTo(
                                    lerp(a.dx1, b.dx1, eased),
                                    lerp(a.dy1, b.dy1, eased),
                                    lerp(a.dx2, b.dx2, eased),
                                    lerp(a.dy2, b.dy2, eased)
                                )
                            }

                            is PathNode.ReflectiveCurveTo -> {
                                require(
                                    b is PathNode.ReflectiveCurveTo
                                ) { "start and stop path nodes have different types" }
                                PathNode.ReflectiveCurveTo(
                                    lerp(a.x1, b.x1, eased),
                                    lerp(a.y1, b.y1, eased),
                                    lerp(a.x2, b.x2, eased),
                                    lerp(a.y2, b.y2, eased)
                                )
                            }

                            is PathNode.RelativeReflectiveQuadTo -> {
                                require(
                                    b is PathNode.RelativeReflectiveQuadTo
                                ) { "start and stop path nodes have different types" }
                                PathNode.RelativeReflectiveQuadTo(
                                    lerp(a.dx, b.dx, eased),
                                    lerp(a.dy, b.dy, eased)
                                )
                            }

                            is PathNode.ReflectiveQuadTo -> {
                                require(
                                    b is PathNode.ReflectiveQuadTo
                                ) { "start and stop path nodes have different types" }
                                PathNode.ReflectiveQuadTo(
                                    lerp(a.x, b.x, eased),
                                    lerp(a.y, b.y, eased)
                                )
                            }

                            is PathNode.RelativeArcTo -> {
                                require(
                                    b is PathNode.RelativeArcTo
                                ) { "start and stop path nodes have different types" }
                                // The arc flags are booleans and are not blended; they are taken
                                // from the start node for the whole transition, even when the
                                // eased value is close to 1.
                                PathNode.RelativeArcTo(
                                    lerp(a.horizontalEllipseRadius, b.horizontalEllipseRadius, eased),
                                    lerp(a.verticalEllipseRadius, b.verticalEllipseRadius, eased),
                                    lerp(a.theta, b.theta, eased),
                                    a.isMoreThanHalf,
                                    a.isPositiveArc,
                                    lerp(a.arcStartDx, b.arcStartDx, eased),
                                    lerp(a.arcStartDy, b.arcStartDy, eased)
                                )
                            }

                            is PathNode.ArcTo -> {
                                require(
                                    b is PathNode.ArcTo
                                ) { "start and stop path nodes have different types" }
                                // Same handling as the relative arc: radii, angle and end point
                                // are blended, while both flags come from the start node.
                                PathNode.ArcTo(
                                    lerp(a.horizontalEllipseRadius, b.horizontalEllipseRadius, eased),
                                    lerp(a.verticalEllipseRadius, b.verticalEllipseRadius, eased),
                                    lerp(a.theta, b.theta, eased),
                                    a.isMoreThanHalf,
                                    a.isPositiveArc,
                                    lerp(a.arcStartX, b.arcStartX, eased),
                                    lerp(a.arcStartY, b.arcStartY, eased)
                                )
                            }

                            // Close carries no coordinates, so it maps to itself; this branch does
                            // not check the type of b.
                            PathNode.Close -> PathNode.Close
                        }
                    }
                // The result is a new node list built for this sample; the keyframe lists
                // themselves are not modified.
                return nodes
            }

            1 -> {
                // Kind 1 hands the back stack entry to the dialog navigator's dismiss, passing the
                // false flag through as given.
                val entry =
                    this.argument as BackStackEntry

                (this.target as DialogNavigator).dismiss(entry, false)
                return Unit
            }

            2 -> {
                // Kind 2 forwards scanned text to the handler. A null result and a result with
                // empty text both end without a call.
                val result = this.target as ScanResult?

                val text = result?.text ?: ""
                if (text.isNotEmpty()) {
                    (this.argument as TextHandler).invoke(
                        text
                    )
                }
                return Unit
            }

            3 -> {
                // Kind 3 wraps the suggestion's address in a ShowAddress event and emits that to
                // the sheet events; the suggestion itself is not passed on.
                val location = (this.argument as PlaceSuggestion).address
                val show = ShowAddress(location)

                (this.target as SheetEvents).emit(show)
                return Unit
            }

            4 -> {
                // Kinds 4, 5 and 6 forward a catalog item to a handler; 5 and 6 run identical
                // code.
                val data = this.argument as CatalogItem
                (this.target as ItemClickHandler).invoke(data)
                return Unit
            }
            5 -> {
                val state = this.argument as CatalogItem
                (this.target as ItemSelectHandler).invoke(state)
                return Unit
            }
            6 -> {
                val state = this.argument as CatalogItem
                (this.target as ItemSelectHandler).invoke(state)
                return Unit
            }

            7 -> {
                // Kind 7 sends ShownEvent at most once per flag. The flag is set only after b
                // returns, so if b throws, the flag stays false and the next call tries again.
                val shown = this.argument as MutableValue
                if (!(shown.value as Boolean)) {
                    (this.target as n1_2).b(ShownEvent)
                    shown.value = true
                }
                return Unit
            }

            8 -> {
                // Kind 8 ignores the request while the screen state reports loading, so repeated
                // calls during a load do not start another refresh.
                val state = this.argument as MutableValue
                val loading = (state.value as ScreenState).isLoading
                if (!loading) {
                    (this.target as RefreshAction).invoke()
                }
                return Unit
            }

            9 -> {
                val model = (this.target as PaymentsViewModel)
                val method = this.argument as PaymentMethod
                // Kind 9 returns at once. The selection runs later on the model's dispatcher
                // inside viewModelScope, so it does not run to completion if that scope is
                // cancelled first.
                model.viewModelScope.launch(model.dispatcher) {
                    model.onPaymentMethodSelected(method)
                }
                return Unit
            }

            10 -> {
                // Kind 10 launches the tooltip's show on the given scope and returns without
                // waiting for it.
                val anchor = this.argument as TooltipController
                (this.target as CoroutineScope).launch {
                    anchor.show()
                }
                return Unit
            }

            11 -> {
                // Kind 11 reads the local value visible at the consumer node and delivers it
                // through the ObjectRef rather than the return value, so callers read ref.element
                // after invoking.
                val dividerColor =
                    currentValueOf(
                        this.argument as LocalConsumerNode,
                        LayoutLocals.localValue
                    )

                (this.target as Ref.ObjectRef<Any?>).element = dividerColor
                return Unit
            }

            12 -> {
                val v = this.argument as SplitLayoutNode
                requireLayoutNode(v).density

                v.widthSource.read()

                val w = v.heightSource.read()
                this.target as SplitPolicy

                // Kind 12 takes a third of the height read from heightSource and passes it to
                // roundToSize; a height of 300 gives about 100.
                val scaled = 0.33333334f * w
                return roundToSize(scaled)
            }

            13 -> {
                // Kind 13 pops the entry held in the mutable value from the sheet navigator's
                // state. A null entry throws NullPointerException at the non-null assertion,
                // before pop is reached.
                val state =
                    (this.target as SheetNavigator).navigatorState()
                val value =
                    (this.argument as MutableValue).value as BackStackEntry?
                state.pop(value!!, false)
                return Unit
            }

            14 -> {
                // Kind 14 does nothing for a null update. Otherwise it calls the three-argument
                // callback with name, text and position, which differs from the order in which the
                // fields are read.
                val update =
                    this.target as FieldUpdate?

                if (update != null) {
                    val position = update.position
                    val name = update.name
                    val text = update.text

                    (this.argument as Function3<Any?, Any?, Any?, Any?>).invoke(
                        name, text, position
                    )
                }
                return Unit
            }

            15 -> {
                // Kind 15 passes the chosen option to the onSelect callback held by the filter
                // callbacks.
                val option = this.argument as FilterOption
                (this.target as FilterCallbacks).onSelect.invoke(
                    option
                )
                return Unit
            }

            16 -> {
                // Kind 16 returns without touching the context when the url is empty; any other
                // url is parsed into a Uri and opened.
                val url = (this.argument as WebLink).url
                val context =
                    this.target as Context

                if (url.length != 0) {
                    val uri = Uri.parse(url)
                    openLink(context, uri, true)
                }
                return Unit
            }

            17 -> {
                val viewModel = this.argument as OrderDetailsViewModel
                // Kind 17 reads the order id from the view model's ui state at call time, so the
                // handler gets the id as it stands when the runner fires.
                val result = viewModel.uiState().orderId
                (this.target as TextHandler).invoke(result)
                return Unit
            }

            // Kind 18 forwards the promotion to the promotion action.
            18 -> {
                (this.target as PromotionAction).invoke(this.argument as Promotion)
                return Unit
            }

            19 -> {
                // Kind 19 collects semantics from the target's modifier chain into the
                // configuration held by the argument's ref. It walks from the tail toward the head
                // through parent links. Inside each node with kind bit 8 set, it also descends
                // into delegates that carry the bit.
                val chain = (this.target as a_2).S

                // Kind bit 8 selects the nodes that contribute semantics
                if (((chain.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = chain.tail as TailModifierNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            // The stack is created only when a node has two or more matching
                            // delegates, with room for 16 entries at first. A single match is
                            // followed directly without it.
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    val semanticsNode = current
                                    val ref = this.argument as Ref.ObjectRef<Any?>

                                    // A clearing node replaces ref.element with a fresh
                                    // configuration, dropping whatever was collected there.
                                    // Otherwise ref.element must already hold a
                                    // SemanticsConfiguration, or the cast below throws.
                                    if (semanticsNode.shouldClearDescendantSemantics()) {
                                        val config = SemanticsConfiguration()
                                        ref.element = config
                                        config.isClearingSemantics = true
                                    }
                                    // Merging is set on whatever configuration the ref holds at
                                    // this point, including one just created by the clearing step
                                    // above.
                                    if (semanticsNode.shouldMergeDescendantSemantics()) {
                                        (ref.element as SemanticsConfiguration).isMergingSemanticsOfDescendants = true
                                    }
                                    // Each semantics node adds its own entries only after the
                                    // clear and merge flags above have been settled.
                                    semanticsNode.applySemantics(ref.element as SemanticsConfiguration)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            // Example: delegates D1 and D2 both have bit 8. D1
                                            // first becomes current. On D2 the count reaches 2, so
                                            // D1 is pushed onto the stack, current is cleared and
                                            // D2 is pushed, leaving both for popOrNull.
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(
                                                        arrayOfNulls<ModifierNode>(16)
                                                    )
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // With exactly one matching delegate, the loop restarts on
                                        // that delegate without using the stack.
                                        continue
                                    }
                                }
                                // Reached after a semantics node, after a node with no matching
                                // delegates, or after several delegates were pushed. The inner
                                // walk ends when popOrNull yields null.
                                current = popOrNull(stack)
                            }
                        }
                        // Moves one step toward the head; the outer walk ends once parent is null.
                        node = node.parent
                    }
                }
                return Unit
            }

            20 -> {
                // Kind 20 places the owner's coordinator at the position and z index given in the
                // placement data. It prefers the lookahead's placement scope; without a lookahead
                // it uses the host view's scope, and the cast throws if the owner is of another
                // type.
                val owner = this.target as CoordinatorOwner
                val lookahead = owner.coordinator().lookahead

                val scope = lookahead?.placementScope
                    ?: (requireOwner(owner.layoutNode) as ComposeHostView).placementScope
                val data = (this.argument as PlacementData)
                val layerBlock = data.layerBlock

                // A non-null layer block routes placement through placeWithLayer with that block;
                // otherwise placeAt is used.
                if (layerBlock == null) {
                    scope.placeAt(owner.coordinator(), data.position, data.zIndex)
                } else {
                    scope.placeWithLayer(owner.coordinator(), data.position, data.zIndex, layerBlock)
                }
                return Unit
            }

            21 -> {
                // Kind 21 has the coordinator draw its content onto the canvas passed as the
                // argument.
                val layerScope = NodeCoordinator.sharedLayerScope
                (this.target as NodeCoordinator).drawContent(this.argument as DrawCanvas)
                return Unit
            }

            22 -> {
                // Kind 22 launches the sheet's hide on the given scope and returns without waiting
                // for it to finish.
                val sheetState =
                    this.argument as SheetState

                (this.target as CoroutineScope).launch {
                    sheetState.hide()
                }
                return Unit
            }

            23 -> {
                // Kind 23 snapshots the current drag info and the controller's bounds into a
                // DragResult. Either may be null, and the pair holds the bounds first and the drag
                // info second.
                val dragInfo =
                    (this.target as ObservedValue).value as DragInfo?

                val controller = this.argument as DragController
                val bounds =
                    controller.state.bounds.value as Bounds?

                val entry = ValuePair(bounds, dragInfo)
                return DragResult(
                    controller, dragInfo, entry
                )
            }

            24 -> {
                val hostView =
                    this.target as ComposeHostView

                // Kind 24 detaches an embedded view holder. It removes the holder from the views
                // handler's layout, then from both lookup maps, then sets its accessibility
                // importance to 0, which is the platform's auto setting.
                val androidViewsHandler = hostView.`getAndroidViewsHandler$ui_release`()
                val view: View = this.argument as AndroidViewHolder

                androidViewsHandler.removeViewInLayout(view)

                val layoutNodeToHolder =
                    hostView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                // The holder-to-node entry is removed first because the layout node it returns is
                // the key for the reverse map; a holder with no entry yields null here.
                val layoutNode =
                    hostView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view)

                layoutNodeToHolder.remove(layoutNode)
                val viewMap = ViewSupport.viewMap
                view.importantForAccessibility = 0
                return Unit
            }

            25 -> {
                val observation =
                    this.target as ScrollObservation

                // Kind 25 reacts to a scroll observation. It compares each axis's current value
                // with the one saved last time. On any change it refreshes the focused node's
                // screen bounds, invalidates the view, records the ranges and reports the scrolled
                // subtree.
                val horizontalRange = observation.horizontalScrollAxisRange
                val verticalRange = observation.verticalScrollAxisRange
                val oldX =
                    observation.oldXValue
                val oldY =
                    observation.oldYValue

                // Example: an oldX of 10 and a range now at 25 give a deltaX of 15. A missing
                // range, or a missing old value as on the first observation, counts as no change
                // on that axis.
                val deltaX = if (horizontalRange != null && oldX != null)
                    ((horizontalRange.value as Function0<*>).invoke() as Number).toFloat() - oldX
                else 0.0f
                val deltaY = if (verticalRange != null && oldY != null)
                    ((verticalRange.value as Function0<*>).invoke() as Number).toFloat() - oldY
                else 0.0f

                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val semanticsNodeId =
                        observation.semanticsNodeId
                    val bridge = this.argument as AccessibilityBridge
                    // Maps the semantics id to the virtual view id, which keys both the node
                    // lookup and the stored scroll ranges below.
                    val semanticsNodeId2 =
                        bridge.semanticsNodeIdToAccessibilityVirtualNodeId(semanticsNodeId)
                    val focused =
                        bridge.currentSemanticsNodes()[bridge.focusedVirtualViewId] as SemanticsNodeWithBounds?
                    if (focused != null) {
                        // Refreshes the focused node info's bounds so they follow the scroll. An
                        // IllegalStateException while doing so is swallowed, and the rest of the
                        // update still runs.
                        try {
                            val accessibilityNodeInfo =
                                bridge.focusedNodeInfo

                            accessibilityNodeInfo?.setBoundsInScreen(
                                bridge.boundsInScreen(
                                    focused
                                )
                            )
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    bridge.view.invalidate()
                    val changed = bridge.currentSemanticsNodes()[
                        semanticsNodeId2
                    ] as SemanticsNodeWithBounds?

                    if (changed != null) {
                        val semanticsNode = changed.semanticsNode
                        // Ranges are stored and the subtree reported only when the scrolled node
                        // is still among the current nodes and has a layout node; otherwise the
                        // work stops after the invalidate above.
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    bridge.horizontalScrollRanges.put(semanticsNodeId2, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    bridge.verticalScrollRanges.put(semanticsNodeId2, verticalRange)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Old values are saved on every call, whether or not anything changed, so the next
                // observation measures its delta from this one.
                if (horizontalRange != null) {
                    observation.oldXValue =
                        (horizontalRange.value as Function0<*>).invoke() as Float?
                }
                if (verticalRange != null) {
                    observation.oldYValue =
                        (verticalRange.value as Function0<*>).invoke() as Float?
                }
                return Unit
            }

            // Kind 26 unregisters the detach listener from the view.
            26 -> {
                (this.target as ComposeViewBase).removeOnAttachStateChangeListener(
                    this.argument as DetachListener
                )
                return Unit
            }

            27 -> {
                // Kind 27 hands the disposer to the target and returns Unit.
                val observer = this.argument as LifecycleDisposer
                (this.target as z_2).d(
                    observer
                )
                return Unit
            }

            28 -> {
                // Kind 28 reads the business id once at invoke time and builds a basket flow for
                // it. It then converts that flow with stateIn, bound to viewModelScope, passing an
                // empty string as the last argument.
                val model = this.argument as AddToBasketViewModel
                val businessId = model.uiState().businessId
                val repository = (this.target as F1_2)
                val source =
                    repository.o(businessId)

                return stateIn(
                    BasketFlow(source, repository, businessId, 0),
                    model.viewModelScope,
                    SharingStart.standard,
                    ""
                )
            }
        }

        // Every kind other than 0 to 28 lands here. The search model's selected coordinates win;
        // failing that, coordinates from a Success current location are used; otherwise the
        // location is null.
        val searchModel =
            this.argument as SearchLocationViewModel

        val suggestion = (searchModel.selectedCoordinates.value) as Coordinates?

        val suggestedLocation = when {
            suggestion != null -> toLocation(suggestion)
            else -> {
                val state = searchModel.currentLocation.value as Resource?
                if (state is Success) (state.data).coordinates?.let { toLocation(it) } else null
            }
        }

        // The callback always receives a LocationPicked, even when no location was found, so the
        // location inside it can be null.
        val picked = LocationPicked(suggestedLocation)
        (this.target as Function1<Any?, Any?>).invoke(
            picked
        )
        return Unit
    }
}
