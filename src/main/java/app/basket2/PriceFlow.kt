/*
 * Wraps a downstream FlowCollector and reshapes each emitted value according to kind before
 * forwarding it. Kind 0 turns a basket record into a price state, and kind 1 turns food blocks
 * into a flat selection model. Kind 2 wraps settings in MellaLixState, kind 3 sorts a list, and
 * any other kind maps a snapshot through a country selection mapper. The code string serves as the
 * currency, state or sort key, depending on the branch. Each branch casts the incoming value to
 * the type it expects, so a value of the wrong type throws ClassCastException.
 */
package app.basket2

import app.mellalix.MellaLixState
import app.basket.model.BasketRecord
import app.food.ActionButtonState
import app.food.FoodListItemUiState
import app.food.buildChips
import app.food.toStatusText
import app.ui.screens.isSelectedFlag
import app.ui.util.ComposeHelpers
import app.util.sync.ServiceAdapter
import app.location.access.Available
import app.location.access.Unavailable
import blocks.Block
import state.CountrySelectionMapper
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

// kind selects which mapping emit applies before passing the value downstream.
class PriceFlow constructor(private val downstream: FlowCollector<Any?>, private val code: String, private val kind: Int) : FlowCollector<Any?> {

    /**
     * This form always selects kind 3, so every emitted list is forwarded sorted.
     */
    constructor(downstream: FlowCollector<Any?>, owner: ServiceAdapter, code: String) : this(downstream, code, 3)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null record yields AbsentPrice. A record with a null subtotal or an empty code
                // still yields PresentPrice with an empty price string.
                val basket = value as BasketRecord?
                val result = if (basket != null) {
                    var priceStr = ""
                    val subtotal = basket.subtotal
                    if (subtotal != null) {
                        val currency = code
                        if (currency.length != 0) {
                            val doubleVal = subtotal.toDouble()
                            val format = HashUtils.DateStampedBytes(Locale.US, true, 2, 2)
                            val amount = HashUtils.scaleAmount(currency, format, doubleVal, 100.0)
                            priceStr = format.format(amount)
                        }
                    }
                    PresentPrice(priceStr, code)
                } else {
                    AbsentPrice(code)
                }
                downstream.emit(result)
            }
            1 -> {
                val blocks = value as List<Block>
                // Each block contributes its header followed by its items, so two blocks with
                // three foods each produce eight rows in that order.
                val sections = blocks.flatMap { block ->
                    val header = CategoryHeader(block.category.title, block.available)
                    val items = block.food.map { wrap ->
                        val isAvailable = wrap.state is Available
                        val food = wrap.item
                        val priceDisplay = ComposeHelpers.formatCurrency(food, code)
                        val photoUrl = Ih.I_2.C(food.media).ifEmpty { food.photoW150 }
                        val statusText = toStatusText(wrap.state)
                        val showAdd = wrap.state is Available
                        // An Available, unselected item gets showAdd and canSelect true and
                        // showButton false.
                        val canSelect = !isSelectedFlag(wrap.state) && isAvailable
                        val showButton = !showAdd && !isSelectedFlag(wrap.state)
                        // canSubtract is false only when the state is both Unavailable and
                        // selected.
                        val canSubtract = !(wrap.state is Unavailable) || !isSelectedFlag(wrap.state)
                        val button = ActionButtonState(statusText, showAdd, canSelect, showButton, canSubtract)
                        val chips = buildChips(food, NamespaceMapBuilder(2, null))
                        val qty = ComposeHelpers.formatQuantity(food)
                        val ui = FoodListItemUiState(food.id, block.category.id, food.name, photoUrl, food.description, button, chips, priceDisplay, qty, food.sizeUnit, isAvailable)
                        SelectionItem(ui)
                    }
                    listOf(header) + items
                }
                downstream.emit(SelectionModel(sections))
            }
            2 -> {
                val settings = value as UserSettings
                val state = MellaLixState(code, settings.mellaLix)
                downstream.emit(state)
            }
            3 -> {
                val items = value as List<Any?>
                // sortedWith returns a new list and keeps equal elements in their original order,
                // and the incoming list is not reordered.
                val sorted = items.sortedWith(ByKeyComparator(code, 4))
                downstream.emit(sorted)
            }
            else -> {
                // This branch handles every kind outside 0 to 3, including negative values.
                val mapped = ValueFlow.map(value as ValueSnapshot, CountrySelectionMapper(code, null))
                downstream.emit(mapped)
            }
        }
    }
}
