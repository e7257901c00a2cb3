/*
 * Draws one lazy-list entry, taken by index from the stored items, with a composable chosen by
 * caseId: 0 gives a delivery option chip, 1 a place card, 2 a filter, sort or toggle row, and any
 * other value a menu category chip. Every case except 1 first works out dirty flags from the item
 * scope and the index, and skips its body when neither changed and the composer allows it. At each
 * index it is called with, the items list must hold the type that case casts to, or the cast
 * throws.
 */
package app.delivery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.data.config.ExpandableRow
import app.food.MenuCategoryChipItemState
import app.list.state.FilterOption
import app.list.state.SortOption
import app.list.state.ToggleOption
import app.list.state.ViewStateHolder
import app.menu3.InvokeWithItemLambda
import app.menu5.ChipComponents
import app.menu5.SearchState
import app.places.PlaceListLayouts
import app.selection.SelectItemLambda
import app.ui.helpers.UiHelpers
import app.uistate.PlaceUiState
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class SectionItemsLambda(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val caseId: Int,
): Lambda<Unit>(4), Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Int, p3: Composer, p4: Int) {
        when (this.caseId) {
            0 -> {
                val it = p2
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p3
                // Compose skipping: recompute dirty flags for the receiver and the index
                var dirty = p4
                // If the caller set no bits under 0xe, the scope check adds 4 when the scope
                // changed and 2 when it did not. The 0x70 bits get 32 or 16 from the index in the
                // same way. For example, with p4 = 128 and both unchanged, dirty = 128|2|16 = 146,
                // which stays 146 when masked by 0x2db, so a skipping composer jumps to the group
                // end.
                if ((p4 and 0xe) == 0) {
                    dirty = (if (`$composer`.changed(`$this$item`)) 4 else 2) or p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (`$composer`.changed(it)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The item must be a DeliveryOptionUiState, and its chip gets a handler built
                    // from onSelect and this item inside its own replaceable group.
                    val item = items[it] as DeliveryOptionUiState
                    `$composer`.startReplaceableGroup(916049916)
                    UiHelpers.optionChip(null,item, InvokeWithItemLambda(onSelect, 8, item), `$composer`, 0)
                    `$composer`.endReplaceableGroup()
                }
            }
            1 -> {
                val it = p2
                val `$composer` = p3
                // There is no skip check here: the place card is drawn on every call, and onSelect
                // is passed through without a wrapper.
                PlaceListLayouts.PlaceItemCard(null, items[it] as PlaceUiState, onSelect, `$composer`, 0)
            }
            2 -> {
                val item = p2
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p3
                // Uses the same dirty-flag and skip logic as case 0, keyed on the scope and this
                // index.
                var dirty = p4
                if ((p4 and 0xe) == 0) {
                    dirty = (if (`$composer`.changed(`$this$item`)) 4 else 2) or p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (`$composer`.changed(item)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                val categoryChipItem = items[item] as ViewStateHolder
                `$composer`.startReplaceableGroup(-2004898694)
                // Only a FilterOption with at least one active entry, or an active ToggleOption,
                // counts as selected. Any other holder, including a plain SortOption, shows as
                // unselected.
                val isSelected: Boolean =
                    if (categoryChipItem is FilterOption) {
                        categoryChipItem.activeSize > 0
                    } else {
                            if (categoryChipItem is ToggleOption) {
                                categoryChipItem.isActive
                            } else {
                                false
                            }
                    }
                `$composer`.startReplaceableGroup(-2006229746)
                // SortOption joins its name and active name with a space, and ToggleOption uses
                // its name alone. FilterOption adds its active count, so the name "Price" with
                // activeSize 2 gives "Price (2)", and with 0 it gives just "Price".
                val label = when (categoryChipItem) {is SortOption -> {
                    `$composer`.startReplaceableGroup(2107099112)
                    val text = categoryChipItem.name.resolveComposable( `$composer`) + " " + categoryChipItem.activeName.resolveComposable( `$composer`)
                    `$composer`.endReplaceableGroup()
                    text
                }
                    is ToggleOption -> {
                        `$composer`.startReplaceableGroup(2107215083)
                        val text = categoryChipItem.name.resolveComposable( `$composer`)
                        `$composer`.endReplaceableGroup()
                        text
                    }
                    is FilterOption -> {
                        `$composer`.startReplaceableGroup(2107299465)
                        val text = categoryChipItem.name.resolveComposable( `$composer`) + if (categoryChipItem.activeSize > 0) {
                            " (${categoryChipItem.activeSize})"
                        } else ""
                        `$composer`.endReplaceableGroup()
                        text
                    }
                    else -> {
                        // Any other holder type closes its group, keeping starts and ends paired,
                        // and then throws NoWhenBranchMatchedException.
                        `$composer`.startReplaceableGroup(-1040918645)
                        `$composer`.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                `$composer`.endReplaceableGroup()

                // Remembered click handler, recreated when the callback or the chip changes
                `$composer`.startReplaceableGroup(489526942)
                // The non-short-circuit or runs both changed calls on every recomposition, so the
                // composer checks and records both values in the same order each time.
                val invalid = `$composer`.changed(onSelect) or `$composer`.changed(categoryChipItem)
                var onClick = `$composer`.rememberedValue()
                // Composer.Empty means nothing has been remembered yet. Otherwise the stored
                // handler is reused, so the click lambda stays the same until onSelect or the chip
                // changes.
                if (invalid || onClick === Composer.Empty) {
                    onClick = InvokeWithItemLambda(onSelect, 23, categoryChipItem)
                    `$composer`.updateRememberedValue(onClick)
                }
                `$composer`.endReplaceableGroup()
                // The third flag is false only for an active ToggleOption and true for every other
                // chip.
                ExpandableRow(
                    label,
                    isSelected,
                    !(categoryChipItem is ToggleOption && categoryChipItem.isActive ),
                    onClick as () -> Unit,
                    `$composer`,
                    0,
                    0
                )
                // Closes the group opened before isSelected was computed, once the row has been
                // drawn.
                `$composer`.endReplaceableGroup()
                }
            }
            else -> {
                val it = p2
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p3
                // Handles any caseId other than 0, 1 or 2, with the same skip check on scope and
                // index.
                var dirty = p4
                if ((p4 and 0xe) == 0) {
                    dirty = (if (`$composer`.changed(`$this$item`)) 4 else 2) or p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (`$composer`.changed(it)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                val item = items[it] as MenuCategoryChipItemState
                `$composer`.startReplaceableGroup(-895161503)
                `$composer`.startReplaceableGroup(-444511993)
                // As in case 2, the handler is remembered and rebuilt only when onSelect or the
                // chip item changes, here as a SelectItemLambda.
                val invalid = `$composer`.changed(onSelect) or `$composer`.changed(item)
                var onClick = `$composer`.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = SelectItemLambda(onSelect, item, 1)
                    `$composer`.updateRememberedValue(onClick)
                }
                `$composer`.endReplaceableGroup()
                // Title, selected and enabled come straight from the chip item, and the style is
                // always SearchState.Filled.
                ChipComponents.LabeledChip(
                    null,
                   item.title,
                    item.selected,
                    item.enabled,
                    SearchState.Filled,
                    onClick as () -> Unit,
                    `$composer`,
                    24576
                )
                `$composer`.endReplaceableGroup()
                }
            }
        }
    }
}
