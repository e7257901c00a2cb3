package com.jalbenia.tech.business.details.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.config.DynamicString
import app.model2.MenuPromotion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loyalty.LoyaltyCardUiState
import promolist.LoadingStateCollector
import promolist.PromoFilter
import promolist.PromoListEvent
import promolist.PromoListFilterCombiner
import promolist.PromoListScreenUiState

/**
 * The offers of one place (PromoListScreen): its promotions as the repository last loaded them,
 * narrowed by the filter the user picked. Created through [Factory] (hiltViewModel's creation
 * callback) with the screen's key and business id.
 */
class PromoListViewModel(
    val key: String?,
    val businessId: String?,
    val repository: PromoRepository,
) : ViewModel() {

    fun interface Factory {
        fun create(key: String?, businessId: String?): PromoListViewModel
    }

    val isLoading = MutableStateFlow(false)

    val activeFilter = MutableStateFlow<PromoFilter?>(null)

    internal val uiState: StateFlow<PromoListScreenUiState> =
        combine(repository.promos, activeFilter, isLoading) { response, filter, loading ->
            PromoListFilterCombiner(this, response, filter, loading)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PromoListScreenUiState(null, true, emptyList()))

    /** The filter button steps through no filter, menu promotions and the place's special offers. */
    val filterEvents: (PromoListEvent) -> Unit = { event ->
        when (event) {
            PromoListEvent.OnFilterClick -> activeFilter.value = when (activeFilter.value) {
                null -> PromoFilter.MenuPromo
                PromoFilter.MenuPromo -> PromoFilter.BusinessSpecialOffers
                PromoFilter.BusinessSpecialOffers -> null
            }
        }
    }

    val retry: () -> Unit = { load() }

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch(Dispatchers.IO) { LoadingStateCollector(this@PromoListViewModel) }
    }

    /** Enabled menu promotions become discount cards; the place's special offers follow as they are. */
    @Suppress("UNCHECKED_CAST")
    fun buildOfferItems(response: Triple<Any?, Any?, Any?>): List<LoyaltyCardUiState> =
        (response.first as List<MenuPromotion>).filter { it.enabled }.map { promo ->
            LoyaltyCardUiState(promo.id, "", promo.name, "", "", "", null, null, true, DynamicString(promo.name),
                promo.name, promo.description, 0, 0, false, null)
        } + (response.second as List<LoyaltyCardUiState>)
}
