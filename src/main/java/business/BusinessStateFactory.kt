package business

import app.cache.places.BusinessRepository
import app.model2.Business
import app.network.BusinessApi
import app.network.MainApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import network.dto.BusinessResponse
import network.dto.Success
import unnamed.NetworkMenuDto

/** A business as the basket shows it: its profile and the names of its dishes by id. */
data class BusinessState(val business: BusinessResponse?, val dishNames: Map<String, String>)

/** Loads a business's state from the server. */
class BusinessStateFactory(private val businessApi: BusinessApi, private val mainApi: MainApi, private val places: BusinessRepository) {
    fun locationState(businessId: String): Flow<BusinessState> = flow {
        val business = (businessApi.getBusinessProfile(businessId) as? Success<BusinessResponse>)?.data
        val menus = business?.sid?.let { (mainApi.getMenu(it) as? Success<List<NetworkMenuDto>>)?.data }.orEmpty()
        emit(BusinessState(business, menus.flatMap { it.food.orEmpty() }.associate { it.id to (it.name ?: "") }))
    }

    /** Fetches the place's details into the store, then the stored place as it changes (null while it is not stored). */
    fun businessState(businessId: String): Flow<Business?> = flow {
        places.getBusinessDetails(businessId)
        emitAll(places.observeBusiness(businessId))
    }.flowOn(Dispatchers.IO)
}
