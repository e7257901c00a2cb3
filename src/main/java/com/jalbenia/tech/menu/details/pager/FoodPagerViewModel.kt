/*
 * Supplies the food items of one menu category to a pager page. Each new search text reloads the
 * category's items from the menu repository, and the latest load wins. The loaded items are
 * combined with the page index into items carrying basket quantities, which then pass a filter
 * against the place's services in its time zone. A fetch of those services starts on the IO
 * dispatcher at creation.
 */
package com.jalbenia.tech.menu.details.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions3.BusinessUseCase
import app.basket.BasketRepository
import app.menu.MenuRepository
import app.services.BusinessServicesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FoodPagerViewModel(
    val menuId: String?,
    val categoryId: String,
    val currencyCode: String,
    val businessId: String,
    val timeZone: String,
    val showPrices: Boolean,
    menuRepository: MenuRepository,
    private val basketRepository: BasketRepository,
    val businessServicesRepository: BusinessServicesRepository,
    val analyticsTracker: BusinessUseCase,
) : ViewModel() {

    /** The menu that the availability lookups name (PagerFlowTransform). */
    val serviceType: String get() = menuId.orEmpty()

    /**
     * Starts at page 0; a new value rebuilds the basket quantities from the last loaded items
     * without reloading them.
     */
    val pageIndexFlow = MutableStateFlow(0L)

    val queryFlow = MutableStateFlow("")

    /**
     * The inner stateIn keeps the last loaded list, so a page change reuses it;
     * distinctUntilChanged skips the availability filter when the basket result equals the
     * previous one.
     */
    val foodItemsFlow = combine(
        queryFlow
            .mapLatest { query -> menuRepository.loadFoodItems(businessId, categoryId, query) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()),
        pageIndexFlow,
    ) { items, pageIndex -> basketRepository.withBasketQuantities(items, pageIndex) }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()
        .map { items -> businessServicesRepository.filterAvailable(items, businessId, timeZone) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            businessServicesRepository.fetchServices(businessId)
        }
    }
}
