/*
 * Runs one of many small actions chosen by kind, using two captured values whose types differ from
 * kind to kind. The secondary constructors fix kind for common pairings, with the callback placed
 * first or second as each case reads it. Other kinds come through the primary constructor. Each
 * case casts both values to its own types, so a kind that does not match the captured values
 * throws ClassCastException. Kind 29 and every number outside 0 to 28 fall through to the final
 * branch.
 */
package app.ui.lambda2

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import bounds.Clamping
import callbacks.TextCallback
import app.cluster.ui.ClusterItemView
import app.cluster.ui.ClusterRenderer
import clusters.ClusterViewAttrs
import collections.ComposeStateHolder
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import com.jalbenia.tech.business.details.services.external.ExternalServicesViewModel
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import common.IndexTable
import app.flow.SwitchableFlow
import coroutines.CoroutineLauncher
import app.cache.dao.PlaceQueryCallable
import details.AccountEntry
import business.details.ui.BusinessDetailsScreenKt
import business.details.ui.BusinessDetailsUiState
import events.OrderDeliveryUiState
import filters.FilterState
import filters.PlaceChipState
import filters.PlaceRowState
import flows.FlowSharing
import flows.SharingModes
import flows.StateValueFlow
import app.ui5.AppUiUtils
import geometry.SizeConversions
import gridstate.GridLayoutContent
import gridstate.GridLayoutItemProvider
import gridstate.GridLayoutState
import app.ui.compose4.ComposeUiUtils
import input.ImeActionEvent
import app.input.ImeOptions
import input.TextState
import items.ItemInfo
import keyboard.KeyboardController
import layout.NearestRangeState
import links.LinkOpener
import listing.ItemState
import modifiers.ViewRequesterNode
import orders.OrderDetailsAction
import app.list.state.BusinessUiItem
import places.ScopedStateItem
import queries.QueryFactory
import ranges.IndexRange
import rects.RectFactory
import app.cache.places.BusinessRepository
import scopes.ActionHandler
import selection.TextLayoutHolder
import app.externalservices.ui.ExternalServicesScreenUiState
import services.ServiceState
import shapes.Bounds
import shapes.Position
import sheet.ItemHandler
import sheet.ScopedBlock
import app.ui.support.ScopedState
import sheet.SheetEntry
import sheet.SheetHolder
import sheet.SheetUpdate
import sheet.SliderState
import app.ui.support.StateScope
import sql.SocialLinkHandler
import state.ComputedState
import state.MutableStateHolder
import state.ScrollStateHolder
import tabs.BusinessTab
import tabs.SocialLink
import text.SelectionRange
import textfield.Handle
import textfield.ImeHolder
import units.DpState
import units.PackedOffset
import units.PackedSize
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedArg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(item: BusinessUiItem?, callback: Function3<*, *, *, *>?) : this(item, 29, callback)

    constructor(callback: Function1<*, *>?, info: ItemInfo?) : this(callback, 13, info)

    constructor(callback: Function1<*, *>?, chip: PlaceChipState?) : this(callback, 28, chip)

    constructor(callback: Function1<*, *>?, row: PlaceRowState?) : this(callback, 27, row)

    constructor(callback: Function1<*, *>?, filter: FilterState?) : this(callback, 26, filter)

    override fun invoke(): Any? {
        return when (this.kind) {
            // Builds a GridItemProvider from the computed content and the grid state. Its
            // IndexTable is keyed on the nearest range currently held by the state's scroll
            // position.
            0 -> {
                val content = (this.captured as ComputedState).value as GridContent
                val gridState = this.capturedArg as LayoutStateHolder
                val keyIndexMap = IndexTable(
                    (gridState.scrollPosition.nearestRangeState as NearestRangeState).value as IndexRange,
                    content
                )
                GridItemProvider(gridState, content, keyIndexMap)
            }
            // Follows the same steps as kind 0 for GridLayoutContent and GridLayoutState and
            // yields a GridLayoutItemProvider.
            1 -> {
                val content = (this.captured as ComputedState).value as GridLayoutContent
                val gridState = this.capturedArg as GridLayoutState
                val keyIndexMap = IndexTable(
                    (gridState.scrollPosition.nearestRangeState as NearestRangeState).value as IndexRange,
                    content
                )
                GridLayoutItemProvider(gridState, content, keyIndexMap)
            }
            // Returns the captured Bounds when there is one. Otherwise it returns a rect made by
            // RectFactory.fromSize from the found coordinates' size, or null when no coordinates
            // are found.
            2 -> {
                val direct = this.captured as Bounds?
                if (direct == null) {
                    val coordinates = (this.capturedArg as ViewRequesterNode).findCoordinates()
                    if (coordinates != null) {
                        RectFactory.fromSize(SizeConversions.toSize(coordinates.size()))
                    } else {
                        null
                    }
                } else {
                    direct
                }
            }
            // The key pairs the current business id with the merchant id from the latest
            // BusinessDetailsUiState in the view state flow.
            3 -> {
                val vm = this.capturedArg as BusinessDetailsViewModel
                val key = AccountEntry(
                    vm.currentBusiness.businessId,
                    ((vm.viewState.source as StateValueFlow).value as BusinessDetailsUiState).merchantId
                )
                (this.captured as OrderDetailsAction).invoke(key)
                Unit
            }
            // Kinds 4 and 5 pass only the current business id to the same action type.
            4 -> {
                val id = (this.capturedArg as BusinessDetailsViewModel).currentBusiness.businessId
                (this.captured as OrderDetailsAction).invoke(id)
                Unit
            }
            5 -> {
                val id = (this.capturedArg as BusinessDetailsViewModel).currentBusiness.businessId
                (this.captured as OrderDetailsAction).invoke(id)
                Unit
            }
            // Gives a vertical offset of maxValue minus the Tabs item's openingHours when that
            // value does not exceed maxValue. It gives zero when the value is larger or no item is
            // found. For example, maxValue 900 with 300 gives y 600, while 1200 gives y 0.
            6 -> {
                val item = BusinessDetailsScreenKt.findItem(this.captured as ItemState, BusinessTab.Tabs)
                val raw = item?.openingHours
                if (raw != null) {
                    val scrollState = this.capturedArg as ScrollStateHolder
                    if (!(raw.toFloat() > scrollState.maxValue())) {
                        PackedOffset(AppUiUtils.packIntPair(0, (scrollState.maxValue() - raw).toInt()))
                    } else {
                        PackedOffset(AppUiUtils.packIntPair(0, 0))
                    }
                } else {
                    PackedOffset(AppUiUtils.packIntPair(0, 0))
                }
            }
            // True only when the layout has items and either no Info item exists or its
            // openingHours is at most the rounded maxValue. For example, 500 against a maxValue
            // that rounds to 500 gives 0 and so counts.
            7 -> {
                val itemState = this.captured as ItemState
                val item = BusinessDetailsScreenKt.findItem(itemState, BusinessTab.Info)
                itemState.layoutInfo().items.isNotEmpty() &&
                    (item == null || item.openingHours - ComposeUiUtils.round((this.capturedArg as ScrollStateHolder).maxValue()) <= 0)
            }
            // Kinds 8, 13, 21 to 23 and 25 to 28 pass capturedArg unchanged to the callback held
            // in captured and return Unit.
            8 -> {
                (this.captured as (OrderDeliveryUiState) -> Unit).invoke(this.capturedArg as OrderDeliveryUiState)
                Unit
            }
            // The held value is replaced only when the selection or the composition differs. A
            // change in text alone, with equal selection and composition, is not stored.
            9 -> {
                val current = this.captured as TextState
                val holder = this.capturedArg as MutableStateHolder
                if (SelectionRange.equalsRange(current.selection, (holder.value as TextState).selection) &&
                    current.composition == (holder.value as TextState).composition
                ) {
                    return Unit
                }
                holder.value = current
                Unit
            }
            // Sends an ImeActionEvent built from the options' imeAction to the holder's
            // onImeAction and always reports true.
            10 -> {
                val imeHolder = this.captured as ImeHolder
                val event = ImeActionEvent((this.capturedArg as ImeOptions).imeAction)
                imeHolder.onImeAction.invoke(event)
                true
            }
            // Tells the callback whether the captured list holds any element.
            11 -> {
                val notEmpty = !(this.capturedArg as List<*>).isEmpty()
                (this.captured as (Boolean) -> Unit).invoke(notEmpty)
                Unit
            }
            // Creates a ClusterItemView from the renderer's context and the captured attributes.
            12 -> {
                ClusterItemView((this.captured as ClusterRenderer).context, this.capturedArg as ClusterViewAttrs)
            }
            13 -> {
                (this.captured as (ItemInfo) -> Unit).invoke(this.capturedArg as ItemInfo)
                Unit
            }
            // Gives Position.UNSET unless a line result, non-empty text, a dragged handle and a
            // text layout are all present. Otherwise the handle's selection edge is mapped through
            // offsetMapping, clamped to the text length and used to pick its line.
            14 -> {
                val size = ((this.capturedArg as MutableStateHolder).value as PackedSize).packed
                val holder = this.captured as TextLayoutHolder
                val layoutResult = holder.lineResult()
                val offset = if (layoutResult != null) {
                    val node = holder.node
                    val styledText = if (node != null) node.textDelegate.text else null
                    if (styledText != null && styledText.text.length != 0) {
                        val handle = holder.draggingHandle.value as Handle?
                        if (handle != null) {
                            // The selection is packed: start in the high 32 bits, end in the low 32 bits.
                            val edge = when (handle) {
                                // Cursor and SelectionStart both read the start edge.
                                Handle.Cursor, Handle.SelectionStart -> holder.textValue().selection shr 32
                                Handle.SelectionEnd -> holder.textValue().selection and 0xffffffffL
                            }
                            val textOffset = edge.toInt()
                            val layoutNode = holder.node
                            val textLayout = if (layoutNode != null) layoutNode.layoutResult() else null
                            if (textLayout != null) {
                                val currentNode = holder.node
                                val currentText = if (currentNode != null) currentNode.textDelegate.text else null
                                if (currentText != null) {
                                    val index = Clamping.clampInt(
                                        holder.offsetMapping.originalToTransformed(textOffset),
                                        0,
                                        currentText.text.length
                                    )
                                    val x = Position.xOf(textLayout.toLocal(layoutResult.packed))
                                    val lines = textLayout.layout
                                    val line = lines.lineForOffset(index)
                                    val left = lines.lineLeft(line)
                                    val right = lines.lineRight(line)
                                    // x is clamped into the span between lineLeft and lineRight,
                                    // whichever is smaller. The gap allowed below is half the int
                                    // in size's high 32 bits, so a high half of 40 lets x stray at
                                    // most 20.
                                    val clampedX = Clamping.clampFloat(x, min(left, right), max(left, right))
                                    // Too far from the line horizontally: no position.
                                    if (abs(x - clampedX) > (size shr 32).toInt() / 2) {
                                        Position.UNSET
                                    } else {
                                        // y is the middle of the line, which is top plus half the
                                        // line height. For example, top 40 and bottom 60 give 50.
                                        val top = lines.lineTop(line)
                                        AppUiUtils.packFloatPair(clampedX, (lines.lineBottom(line) - top) / 2 + top)
                                    }
                                } else {
                                    Position.UNSET
                                }
                            } else {
                                Position.UNSET
                            }
                        } else {
                            Position.UNSET
                        }
                    } else {
                        Position.UNSET
                    }
                } else {
                    Position.UNSET
                }
                Position(offset)
            }
            // Opens the service's url through LinkOpener with the captured Context.
            15 -> {
                val url = (this.capturedArg as ServiceState).url
                LinkOpener.openUrl(this.captured as Context, url)
                Unit
            }
            // Queries external_services from businesses, binding the view model's business id to
            // the single placeholder. The resulting flow is wrapped twice in SwitchableFlow and
            // shared in viewModelScope, starting from an ExternalServicesScreenUiState with an
            // empty list.
            16 -> {
                val viewModel = this.capturedArg as ExternalServicesViewModel
                val businessId = viewModel.state.value as String
                val repository = this.captured as BusinessRepository
                val dao = repository.dao
                val sqlQuery = QueryFactory.create(1, "SELECT external_services FROM businesses WHERE business_id =?")
                sqlQuery.bind(1, businessId)
                val tables = arrayOf("businesses")
                val placeQuery = PlaceQueryCallable(dao, sqlQuery, 2)
                val flow = ComposeUiUtils.createFlow(dao.database, false, tables, placeQuery)
                val servicesFlow = SwitchableFlow(flow, 16, repository)
                FlowSharing.share(
                    SwitchableFlow(servicesFlow, 6, viewModel),
                    viewModel.viewModelScope,
                    SharingModes.defaultMode,
                    ExternalServicesScreenUiState(emptyList())
                )
            }
            // When the anchors give the target a position that is not NaN, the drag owner's offset
            // moves there, its velocity resets to 0 and the drag target clears. The current value
            // is set either way.
            17 -> {
                val sliderState = this.captured as SliderState
                val dragScope = sliderState.dragScope
                val value = sliderState.anchors().positionOf(this.capturedArg)
                if (!java.lang.Float.isNaN(value)) {
                    val owner = dragScope.owner
                    owner.offsetState.setFloat(value)
                    owner.velocityState.setFloat(0.0f)
                    sliderState.setDragTarget(null)
                }
                sliderState.setCurrentValue(this.capturedArg)
                Unit
            }
            // Launches the closing block only when confirmChange accepts StateScope.Closed, but
            // returns true whether it does or not.
            18 -> {
                val closedState = this.captured as ScopedState
                if ((closedState.anchored.confirmChange.invoke(StateScope.Closed) as Boolean)) {
                    val task = ScopedBlock(closedState, null)
                    CoroutineLauncher.launch(this.capturedArg as ActionHandler, null, null, task, 3)
                }
                true
            }
            19 -> {
                (this.captured as ModalBottomSheetState).c = this.capturedArg as DpState
                Unit
            }
            // Only an entry that differs from the holder's current one triggers a SheetUpdate with
            // 1 on entries and, if a scope exists, its invalidation. An equal entry leaves the
            // holder as it is.
            20 -> {
                val holder = this.capturedArg as SheetHolder
                val current = holder.current
                val sheetState = this.captured as SheetEntry
                if (sheetState != current) {
                    ComposeStateHolder.update(holder.entries, SheetUpdate(sheetState, 1))
                    holder.scope?.invalidate()
                }
                Unit
            }
            21 -> {
                (this.captured as TextCallback).invoke(this.capturedArg as String)
                Unit
            }
            22 -> {
                (this.captured as SocialLinkHandler).invoke(this.capturedArg as SocialLink)
                Unit
            }
            23 -> {
                (this.captured as (ScopedStateItem) -> Unit).invoke(this.capturedArg as ScopedStateItem)
                Unit
            }
            // Hides the keyboard when a controller was captured, then flips the Boolean in
            // isMapModeFlow, so each call toggles it.
            24 -> {
                val controller = this.captured as SoftwareKeyboardController?
                if (controller != null) {
                    (controller as KeyboardController).hide()
                }
                val isMapModeFlow = (this.capturedArg as MapAndListViewModel).isMapModeFlow
                isMapModeFlow.updateState(null, !(isMapModeFlow.value as Boolean))
                Unit
            }
            25 -> {
                (this.captured as ItemHandler).invoke(this.capturedArg as ItemInfo)
                Unit
            }
            26 -> {
                (this.captured as (FilterState) -> Unit).invoke(this.capturedArg as FilterState)
                Unit
            }
            27 -> {
                (this.captured as (PlaceRowState) -> Unit).invoke(this.capturedArg as PlaceRowState)
                Unit
            }
            28 -> {
                (this.captured as (PlaceChipState) -> Unit).invoke(this.capturedArg as PlaceChipState)
                Unit
            }
            else -> {
                // A null item does nothing. Otherwise the callback receives the entity's name, url
                // and priceLevel.
                val item = this.captured as BusinessUiItem?
                if (item != null) {
                    val entity = item.entity
                    (this.capturedArg as (String, String?, Int?) -> Unit).invoke(
                        entity.name,
                        entity.url,
                        entity.priceLevel
                    )
                }
                Unit
            }
        }
    }
}
