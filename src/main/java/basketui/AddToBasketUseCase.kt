/*
 * Builds the add-to-basket screen's state for one dish. It fetches the business profile for its
 * currency and sid, then the business's menus by that sid, and keeps both in the instance for
 * reuse. loadUiState finds the dish, converts its price to minor units and flattens its option
 * lists into rows. A dish it cannot find yields an empty state marked unavailable.
 */
package basketui

import app.basket.args.AddToBasketArgs
import app.network.BusinessApi
import app.network.MainApi
import basketoptions.OptionItem
import basketoptions.SelectionState
import currency.CurrencyFormat
import network.dto.BusinessResponse
import network.dto.Success
import ui.EmptyText
import unnamed.NetworkMenuDto
import kotlin.math.roundToInt

/**
 * Loads what the add-to-basket screen shows: the business (its currency) and the menu item with
 * its option lists, from the business's menus on the server. Each is fetched once per screen.
 */
class AddToBasketUseCase(private val mainApi: MainApi, private val businessApi: BusinessApi) {
    /**
     * Kept after the first successful fetch, and a failed fetch leaves it null so the next call
     * retries. The cached value ignores businessId.
     */
    private var business: BusinessResponse? = null
    private var menus: List<NetworkMenuDto>? = null

    private suspend fun business(businessId: String): BusinessResponse? =
        business ?: (businessApi.getBusinessProfile(businessId) as? Success<BusinessResponse>)?.data?.also { business = it }

    /** The currency the business prices its menu in; "" when the business can't be loaded. */
    suspend fun currencyCode(businessId: String): String = business(businessId)?.currencyCode ?: ""

    suspend fun loadUiState(args: AddToBasketArgs, currencyCode: String): BasketUiState {
        val format = if (currencyCode.isEmpty()) CurrencyFormat.DEFAULT else CurrencyFormat(currencyCode)
        val sid = business(args.businessId)?.sid
        val loaded = menus ?: sid?.let { (mainApi.getMenu(it) as? Success<List<NetworkMenuDto>>)?.data }?.also { menus = it } ?: emptyList()
        // Prefers the menu with the requested menuId that holds the dish, and otherwise takes any
        // menu holding it.
        val menu = loaded.firstOrNull { it.id == args.menuId && it.food.orEmpty().any { f -> f.id == args.foodId } }
            ?: loaded.firstOrNull { it.food.orEmpty().any { f -> f.id == args.foodId } }
        val dish = menu?.food?.first { it.id == args.foodId }
            ?: return BasketUiState("", "", "", 1, EmptyText, SelectionState(false, false, "", null), "", format,
                emptyList(), false, false, true, emptyList())
        // Minor units: for example, 4.5 becomes 450, and a missing price counts as 0.
        val price = ((dish.price ?: 0.0) * 100).roundToInt()
        // The dish's option ids are looked up in the menu's lists. Missing lists, disabled lists
        // and unavailable options are dropped, and a null flag counts as enabled. Each option
        // starts unchosen.
        val options = dish.options.orEmpty().mapNotNull { menu.optionLists?.get(it) }.filter { it.enabled != false }.flatMap { list ->
            list.options.orEmpty().filterNotNull().filter { it.available != false }.map { o ->
                OptionItem(o.id, list.id, list.title ?: list.name ?: "", o.title ?: "", o.price ?: 0, format.format(o.price ?: 0), 0,
                    list.min ?: 0, list.max ?: 1)
            }
        }
        return BasketUiState(dish.name ?: "", dish.description ?: "", dish.photo ?: "", 1, EmptyText,
            SelectionState(true, false, "", null), format.format(price), format, options, false, false,
            !(dish.availability ?: args.isAvailableByDefault), dish.allergenIds.orEmpty(), dish.id, price)
    }
}
