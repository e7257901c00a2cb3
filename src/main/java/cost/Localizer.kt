package cost

import app.cache.places.BusinessRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The currency a place prices in, as the details screen shows its price level. */
class Localizer(private val places: BusinessRepository) {
    /** The stored place's currency symbol ("" while it is not stored). */
    fun observe(businessId: String, merchantId: String): Flow<String> =
        places.observeBusiness(businessId).map { it?.currencySymbol.orEmpty() }.distinctUntilChanged()
}
