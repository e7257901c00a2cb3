package business

import app.cache.places.BusinessRepository
import result2.ApiResult

/** Brings a stored place up to date from the backend (its details, hours and settings). */
class BusinessSyncUseCase(private val places: BusinessRepository) {
    /** Fetches the place [businessId] again; the menu it is called for is already stored. */
    suspend fun update(businessId: String, categoryId: String, menuId: String, merchantId: String): ApiResult =
        places.getBusinessDetails(businessId)
}
