/*
 * One Compose callback class stands in for eight composable calls, selected by kind. Each
 * constructor puts its arguments into shared generic slots: first to fourth, two flags and
 * changed. invoke casts those slots back and forwards them, together with the composer and
 * adjusted change bits, to the matching composable. A value must sit in the slot that its kind's
 * branch reads, or the cast fails at runtime.
 */
package app.list.state

import G.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.chips.ChipStyle
import app.chips.FilterChipItem
import app.components.TitleBar
import app.dialogs.ConfirmDialog
import app.filters.FilterState
import app.search.SearchFieldState
import app.selection.SelectionState
import app.shared.OptionStyle
import app.sorting.SortOption
import app.styles.DialogStyle
import app.data.config.UiText
import app.widgets.ExpandableSection
import app.widgets.LabeledOption
import app.widgets.PagedResultsList
import app.widgets.SortOptionItem

class ScreenContentLambda : (Composer, Int) -> Unit {

    /**
     * Kinds 0 to 6 each have their own branch in invoke, and any other value falls through to
     * ExpandableSection.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val firstFlag: Boolean
    val secondFlag: Boolean
    val third: Any?
    val fourth: Any?
    val changed: Int

    /**
     * Builds kind 3, which is FilterChipItem; the slots follow the argument order.
     */
    constructor(modifier: Modifier, text: String, flag1: Boolean, flag2: Boolean, chipStyle: ChipStyle, onClick: () -> Unit, changed: Int) {
        kind = 3
        first = modifier
        second = text
        firstFlag = flag1
        secondFlag = flag2
        third = chipStyle
        fourth = onClick
        this.changed = changed
    }

    /**
     * The caller chooses kind, so the slot contents must fit that kind's branch; for example, kind
     * 0 needs a Modifier in first, a UiText in second, a SearchFieldState in third and a K.i_2 in
     * fourth.
     */
    constructor(first: Any?, flag1: Boolean, flag2: Boolean, second: Any?, third: Any?, fourth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        firstFlag = flag1
        secondFlag = flag2
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Builds kind 6, which is SortOptionItem; the modifier goes into first even though it is
     * passed last.
     */
    constructor(flag1: Boolean, sortOption: SortOption, selectionState: SelectionState, flag2: Boolean, onClick: () -> Unit, modifier: Modifier, changed: Int) {
        kind = 6
        firstFlag = flag1
        second = sortOption
        third = selectionState
        secondFlag = flag2
        fourth = onClick
        first = modifier
        this.changed = changed
    }

    /**
     * Builds kind 5, which is ConfirmDialog; the two texts take the first and second slots, so
     * first holds a String here rather than a Modifier.
     */
    constructor(flag1: Boolean, flag2: Boolean, text: String, text1: String, dialogStyle: DialogStyle, onClick: () -> Unit, changed: Int) {
        kind = 5
        firstFlag = flag1
        secondFlag = flag2
        first = text
        second = text1
        third = dialogStyle
        fourth = onClick
        this.changed = changed
    }

    /**
     * Builds kind 7, which reaches the else branch and becomes ExpandableSection; onClick goes
     * into second and content into fourth.
     */
    constructor(flag1: Boolean, flag2: Boolean, onClick: () -> Unit, padding: i0_2, modifier: Modifier, content: i0.a_2, changed: Int) {
        kind = 7
        firstFlag = flag1
        secondFlag = flag2
        second = onClick
        third = padding
        first = modifier
        fourth = content
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        when (kind) {
            0 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val keyboardActions = fourth as K.i_2
                val searchState = third as SearchFieldState
                TitleBar(first as Modifier, firstFlag, secondFlag, second as UiText, searchState, keyboardActions, composer, updatedFlags)
            }
            1 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val flag = secondFlag
                val interactionSource = second as F.l
                (first as Y.t2_2).a(firstFlag, flag, interactionSource, third as Y.r2_2, fourth as Shape, composer, updatedFlags)
            }
            2 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val pagingItems = third as B3.M_2
                val filterState = second as FilterState
                // Both third and fourth are cast to B3.M_2; third is passed before filterState's
                // position is filled, so their order in the call differs from the slot order.
                PagedResultsList(first as Modifier, firstFlag, secondFlag, filterState, pagingItems, fourth as B3.M_2, composer, updatedFlags)
            }
            3 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val flag1 = firstFlag
                val flag2 = secondFlag
                FilterChipItem(first as Modifier, second as String, flag1, flag2, third as ChipStyle, fourth as () -> Unit, composer, updatedFlags)
            }
            4 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val optionStyle = third as OptionStyle
                val onClick = fourth as () -> Unit
                val flag = secondFlag
                val text = second as String
                LabeledOption(first as Modifier, firstFlag, flag, text, optionStyle, onClick, composer, updatedFlags)
            }
            5 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val onClick = fourth as () -> Unit
                val text = first as String
                val text1 = second as String
                ConfirmDialog(firstFlag, secondFlag, text, text1, third as DialogStyle, onClick, composer, updatedFlags)
            }
            6 -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val onClick = fourth
                val selectionState = third as SelectionState
                val flag = secondFlag
                // The modifier is passed last here, which matches the order in which the
                // constructor for kind 6 received it.
                SortOptionItem(firstFlag, second as SortOption, selectionState, flag, onClick as () -> Unit, first as Modifier, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = a0.r.a0(changed or 1)
                val content = fourth as i0.a_2
                val padding = third as i0_2
                // Any kind outside 0 to 6 lands here, so a wrong kind shows up as a
                // ClassCastException on these casts.
                ExpandableSection(firstFlag, secondFlag, second as () -> Unit, padding, first as Modifier, content, composer, updatedFlags)
            }
        }
    }
}
