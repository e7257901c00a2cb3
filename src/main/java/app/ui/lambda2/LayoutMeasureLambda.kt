/*
 * Measures a grid along the vertical axis from a measure scope and packed constraints. It resolves
 * a MeasuredSlots cached in measureState, turns padding and spacing into pixels and builds a
 * MeasureContext. It then fits the saved per-lane indices and offsets to the current lane count
 * and runs GridLayouts.measureGrid. layoutState supplies the scroll position, pending scroll and
 * pinned items. It gets owner, ready and spans before measuring, and it receives the result before
 * that result is returned.
 */
package app.ui.lambda2

import app.ui5.AppUiUtils
import geometry.ConstraintMath
import gridmeasure.PinnedItems
import app.ui.compose4.ComposeUiUtils
import layout.LayoutMeasureScope
import links.LinkOpener
import padding.PaddingSpec
import providers.ContentProviderHolder
import scopes.ActionHandler
import scroll.Direction
import snapshots.SnapshotFrame
import snapshots.SnapshotSupport
import state.SnapshotValue
import units.PackedConstraints
import kotlin.jvm.internal.Lambda

class LayoutMeasureLambda(
    @JvmField val measureState: MeasureHolder,
    @JvmField val contentProvider: ContentProviderHolder,
    @JvmField val layoutState: LayoutStateHolder,
    @JvmField val paddingValues: PaddingSpec,
    @JvmField val reverseLayout: Boolean,
    @JvmField val spacing: Float,
    @JvmField val items: ActionHandler
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, constraintsArg: Any?): Any? {
        val measureScope = scope as LayoutMeasureScope
        val constraintValue = (constraintsArg as PackedConstraints).value
        LinkOpener.checkConstraints(constraintValue, Direction.Vertical)
        val cache = this.measureState

        // Reuse the cached slots while the constraints and the scale stay the same.
        val resolvedMeasurer: MeasuredSlots
        // A cache hit also needs a non-null cached descriptor. On a miss the new constraint and
        // font scale are stored first and the factory result is cached, so the next call with
        // equal values reuses it.
        if (cache.cachedDescriptor != null &&
            PackedConstraints.equal(cache.cachedConstraint, constraintValue) &&
            cache.cachedKey == measureScope.base.fontScale()
        ) {
            resolvedMeasurer = cache.cachedDescriptor!!
        } else {
            cache.cachedConstraint = constraintValue
            cache.cachedKey = measureScope.base.fontScale()
            val wrapped = PackedConstraints(constraintValue)
            resolvedMeasurer = cache.factory.invoke(measureScope, wrapped) as MeasuredSlots
            cache.cachedDescriptor = resolvedMeasurer
        }

        val provider = this.contentProvider.invoke() as GridItemProvider
        val gridState = this.layoutState
        // The state is given the resolved slots, marked ready and handed the provider content's
        // spans before the measure context is built.
        gridState.owner = resolvedMeasurer
        gridState.ready = true
        gridState.spans = provider.content.spans
        measureScope.base.layoutDirection
        val reverse = this.reverseLayout
        val padding = this.paddingValues
        // With reverseLayout the bottom padding becomes the leading edge and the top padding the
        // trailing one. For example, top 8 and bottom 16 give before 16 and after 8.
        val before = if (reverse) padding.bottomPadding() else padding.topPadding()
        val base = measureScope.base
        val beforePx = base.toPx(before)
        base.layoutDirection
        val afterPx = base.toPx(if (reverse) padding.topPadding() else padding.bottomPadding())
        val startPx = base.toPx(androidx.compose.foundation.layout.a_2.f(padding, base.layoutDirection))
        // Main axis size is the maximum height minus both main-axis paddings. For example, maximum
        // height 1000 with before 16 and after 8 gives 976.
        val mainAxisSize = PackedConstraints.maxHeightOf(constraintValue) - beforePx - afterPx
        val contentOffset = AppUiUtils.packIntPair(startPx, beforePx)
        val start = androidx.compose.foundation.layout.a_2.f(padding, base.layoutDirection)
        val horizontalPx = base.toPx(androidx.compose.foundation.layout.a_2.e(padding, base.layoutDirection) + start)
        val top = padding.topPadding()
        // Unlike before and after, this total adds top and bottom the same way whether or not the
        // layout is reversed.
        val verticalPx = base.toPx(padding.bottomPadding() + top)
        val pinned = PinnedItems.collect(provider, gridState.pinnedItems, gridState.beyondBounds)
        // Width and height go through ConstraintMath.shrinkWidth and shrinkHeight with the summed
        // horizontal and vertical padding pixels. The literals 0, 0 and 10 are passed as they
        // stand.
        val childConstraints = PackedConstraints.copy(
            constraintValue,
            ConstraintMath.shrinkWidth(constraintValue, horizontalPx),
            0,
            ConstraintMath.shrinkHeight(constraintValue, verticalPx),
            0,
            10
        )
        val spacingPx = base.toPx(this.spacing)
        val coroutineScope = this.items
        val stateHolder = this.layoutState
        val context = MeasureContext(
            stateHolder,
            pinned,
            provider,
            resolvedMeasurer,
            childConstraints,
            true,
            measureScope,
            mainAxisSize,
            contentOffset,
            beforePx,
            afterPx,
            this.reverseLayout,
            spacingPx,
            coroutineScope
        )
        val laneInfo = context.laneInfo
        val position = stateHolder.scrollPosition

        // Read the stored indices and offsets inside a transparent snapshot, fitted to the current lane count.
        val snapshot = SnapshotSupport.transparentOf(SnapshotSupport.current.get() as SnapshotFrame, null, false)
        lateinit var indices: IntArray
        lateinit var offsets: IntArray
        try {
            val previous = snapshot.enter()
            try {
                // Indices pass through resolveIndices with the provider before their size is
                // compared, while offsets are used exactly as stored.
                indices = stateHolder.resolveIndices(provider, (position.indicesState as SnapshotValue).value as IntArray)
                offsets = (position.offsetsState as SnapshotValue).value as IntArray
                val laneCount = context.laneCount
                // When the lane count differs, laneInfo is reset and every lane's index is chosen
                // again. A lane keeps its stored index unless that index is missing or -1. In that
                // case lane 0 gets 0 and a later lane gets GridLayouts.maxInRange over
                // spanRange(0, lane) plus one. Each choice is recorded with setLane.
                if (indices.size != laneCount) {
                    laneInfo.reset()
                    val adjusted = IntArray(laneCount)
                    for (lane in 0 until laneCount) {
                        var index = if (lane < indices.size) indices[lane] else -1
                        if (index == -1) {
                            index = if (lane == 0) {
                                0
                            } else {
                                GridLayouts.maxInRange(adjusted, GridLayouts.spanRange(0, lane)) + 1
                            }
                        }
                        adjusted[lane] = index
                        laneInfo.setLane(index, lane)
                    }
                    indices = adjusted
                }
                // A missing offset copies the previous lane's value, and lane 0 defaults to 0. For
                // example, [12] with 3 lanes gives [12, 12, 12] and an empty array gives [0, 0,
                // 0]. A longer array keeps only its first laneCount entries.
                if (offsets.size != laneCount) {
                    val adjusted = IntArray(laneCount)
                    for (lane in 0 until laneCount) {
                        adjusted[lane] = if (lane < offsets.size) {
                            offsets[lane]
                        } else if (lane == 0) {
                            0
                        } else {
                            adjusted[lane - 1]
                        }
                    }
                    offsets = adjusted
                }
            } finally {
                // The previous frame is restored before the transparent snapshot is disposed,
                // whether the block ends normally or throws.
                SnapshotFrame.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }

        // The pending scroll is rounded to an int and measured together with the fitted indices
        // and offsets.
        val result = GridLayouts.measureGrid(
            context,
            ComposeUiUtils.round(stateHolder.scrollToConsume),
            indices,
            offsets,
            true
        )
        gridState.applyMeasureResult(result, false)
        return result
    }
}
