package business

import app.network.BusinessApi
import app.network.MainApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.dto.BusinessResponse
import network.dto.Success
import unnamed.NetworkMenuDto

/** A business as the basket shows it: its profile and the names of its dishes by id. */
data class BusinessState(val business: BusinessResponse?, val dishNames: Map<String, String>)

/** Loads a business's state from the server. */
class BusinessStateFactory(private val businessApi: BusinessApi, private val mainApi: MainApi) {
    fun locationState(businessId: String): Flow<BusinessState> = flow {
        val business = (businessApi.getBusinessProfile(businessId) as? Success<BusinessResponse>)?.data
        val menus = business?.sid?.let { (mainApi.getMenu(it) as? Success<List<NetworkMenuDto>>)?.data }.orEmpty()
        emit(BusinessState(business, menus.flatMap { it.food.orEmpty() }.associate { it.id to (it.name ?: "") }))
    }
}
