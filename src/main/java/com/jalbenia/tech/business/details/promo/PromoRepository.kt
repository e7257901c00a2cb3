package com.jalbenia.tech.business.details.promo

import app.model2.MenuPromotion
import app.perks.data.PlacesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import result2.ApiResult
import result2.SuccessResult

/**
 * The promotions PromoListViewModel shows: a place's menu promotions fetched through
 * PlacesRepository (`menuPromotion`), kept as (promotions, special offers, business id).
 */
class PromoRepository(private val places: PlacesRepository) {
    val promos = MutableStateFlow<Triple<Any?, Any?, Any?>?>(null)

    /** [key] is the merchant whose promotions apply when the place has none of its own. */
    suspend fun loadPromos(key: String?, businessId: String?): ApiResult {
        val result = places.fetchMenuPromotions(businessId.orEmpty(), key.orEmpty())
        if (result is SuccessResult) {
            @Suppress("UNCHECKED_CAST")
            promos.value = Triple(result.resultData as List<MenuPromotion>? ?: emptyList<MenuPromotion>(), emptyList<Any>(), businessId)
        }
        return result
    }
}
