/*
 * A single Function1 class whose mode selects one of many item lambdas over a shared list. Most
 * modes look up the element at the index given as level and return null, and a few return a key
 * for that element. Mode 23 and the default branch instead treat level as a list scope and
 * register items.size entries through j0, with keys, content types and a RowItemContent body built
 * from further instances over the same list. Because both the index and the scope arrive as Any,
 * the mode alone decides how level is cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import app.event.EventListItemUiState
import app.lists.RowItemContent
import loyalty.LoyaltyCardUiState
import app.review2.ReviewUiState
import app.places.ConstraintSetter
import app.places.ui3.ItemIdLambda

class LazyListItems(
    private val mode: Int,
    private val items: List<Any?>
) : Function1<Any, Any?> {

    override fun invoke(level: Any): Any? = when (mode) {
        // In the index-only modes the lookup still runs, so an index outside 0 until items.size
        // throws IndexOutOfBoundsException and a non-Number level throws ClassCastException, but
        // the element is discarded and null is returned.
        0 -> { items[(level as Number).toInt()]; null }
        1 -> { items[(level as Number).toInt()]; null }
        2 -> { items[(level as Number).toInt()]; null }
        3 -> { items[(level as Number).toInt()]; null }
        4 -> { items[(level as Number).toInt()]; null }
        5 -> { items[(level as Number).toInt()]; null }
        6 -> { items[(level as Number).toInt()]; null }
        7 -> { items[(level as Number).toInt()]; null }
        8 -> { items[(level as Number).toInt()]; null }
        9 -> { items[(level as Number).toInt()]; null }
        10 -> { items[(level as Number).toInt()]; null }
        11 -> { items[(level as Number).toInt()]; null }
        12 -> { items[(level as Number).toInt()]; null }
        13 -> { items[(level as Number).toInt()]; null }
        // The key modes differ on missing items. Modes 14, 15 and 20 use getOrNull and fall back
        // to a new Any(), which equals no other key, whereas mode 19 indexes directly and throws.
        // For example, with two items, level 5 under mode 14 yields a fresh Any().
        14 -> (items.getOrNull((level as Number).toInt()) as EventListItemUiState?)?.id ?: Any()
        15 -> items.getOrNull((level as Number).toInt()) as String? ?: Any()
        16 -> { items[(level as Number).toInt()]; null }
        // Modes 17 and 21 pass the element itself to a ConstraintSetter lambda and return that
        // lambda's result.
        17 -> ConstraintSetter.bottomCenterConstraint.invoke(items[(level as Number).toInt()])
        18 -> { items[(level as Number).toInt()]; null }
        19 -> (items[(level as Number).toInt()] as LoyaltyCardUiState).id
        20 -> (items.getOrNull((level as Number).toInt()) as ReviewUiState?)?.id ?: Any()
        21 -> ConstraintSetter.fillConstraint.invoke(items[(level as Number).toInt()])
        22 -> { items[(level as Number).toInt()]; null }
        // Registers the items with keys from mode 21, content types from mode 22 and content from
        // RowItemContent mode 6; true and -632812321 are passed to i0.a_2 unchanged.
        23 -> {
            val scope = level as H.w_2
            val size = items.size
            val keys = LazyListItems(21, items)
            val contentTypes = LazyListItems(22, items)
            val content = i0.a_2(RowItemContent(6, items), true, -632812321)
            (scope as H.h_2).j0(size, keys, contentTypes, content)
            Unit
        }
        24 -> { items[(level as Number).toInt()]; null }
        25 -> { items[(level as Number).toInt()]; null }
        26 -> ItemIdLambda.invoke(items[(level as Number).toInt()])
        27 -> { items[(level as Number).toInt()]; null }
        28 -> { items[(level as Number).toInt()]; null }
        else -> {
            val scope = level as H.w_2
            val size = items.size
            val contentTypes = LazyListItems(28, items)
            val content = i0.a_2(RowItemContent(7, items), true, -632812321)
            (scope as H.h_2).j0(size, null, contentTypes, content)
            Unit
        }
    }
}
