package app.filter.sheet

import app.data.session.ConstrainedDimension
import app.ui.lambda3.ConstrainScope
import app.ui.lambda3.Dimension
import app.util.HorizontalConstraints
import app.util.UiHelpers
import grid.ItemSizeUtils
import grid.LazyItemScope
import grid.ItemSpanResult
import kotlin.jvm.internal.Lambda

/**
 * Shared lambdas: a full-span item size provider (mode 0) and
 * constraint blocks anchored to the parent (modes 1 to 3).
 */
internal class ConstraintAnchorLambda(arity: Int, private val mode: Int) : Function1<Any?, Any>, Lambda<Any>(arity) {

    /**
     * Mode 0 returns an ItemSpanResult and the other modes return Unit, so callers cast the result
     * according to the mode.
     */
    override fun invoke(p0: Any?): Any {
        when (mode) {
            0 -> {
                // LazyItemScope -> full span, the scope itself is not read
                p0 as LazyItemScope
                // Always full span, whatever the item.
                return ItemSpanResult(ItemSizeUtils.fullSpanSize(LazyItemScope.FULL_SPAN))
            }
            1 -> {
                // centerAnchors: link start, end and bottom to the parent, then set the height
                val constrain = p0 as ConstrainScope
                val a = constrain.refs
                HorizontalConstraints.linkHorizontal(constrain.start, a.start)
                HorizontalConstraints.linkHorizontal(constrain.end, a.end)
                UiHelpers.addAnchor(constrain.bottom, a.bottom)
                // No top link, so the element hangs from the parent bottom.
                constrain.setHeight(ConstrainedDimension(Dimension.FILL))
            }
            2 -> {
                // startAnchors: start with 8f margin, top and bottom to the parent
                val constrain = p0 as ConstrainScope
                val a = constrain.refs
                HorizontalConstraints.linkHorizontal(constrain.start, a.start, 8f)
                UiHelpers.addAnchor(constrain.top, a.top)
                UiHelpers.addAnchor(constrain.bottom, a.bottom)
            }
            else -> {
                // endAnchors: top and bottom to the parent, end with 8f margin
                val constrain = p0 as ConstrainScope
                val a = constrain.refs
                UiHelpers.addAnchor(constrain.top, a.top)
                UiHelpers.addAnchor(constrain.bottom, a.bottom)
                HorizontalConstraints.linkHorizontal(constrain.end, a.end, 8f)
            }
        }
        return Unit
    }

    /**
     * Each shared instance holds only its mode, so one instance can be reused by every caller.
     */
    companion object {
        /** itemSizeProvider: (LazyItemScope) -> ItemSpanResult */
        val itemSizeProvider = ConstraintAnchorLambda(1, 0)
        /** centerAnchors: ConstrainScope -> link/height */
        val centerAnchors = ConstraintAnchorLambda(1, 1)
        /** startAnchors: ConstrainScope -> link[8f]/addAnchor */
        val startAnchors = ConstraintAnchorLambda(1, 2)
        /** endAnchors: ConstrainScope -> addAnchor/link[8f] */
        val endAnchors = ConstraintAnchorLambda(1, 3)
    }

}
