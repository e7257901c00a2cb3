/*
 * Fetches a place's menus from MainApi and serves its foods from the Room PlacesDb. loadCashbacks
 * runs ParsedTag on a successful response inside a Room transaction, then maps the same response
 * into Menu models wrapped in an ApiResult. refresh waits for the place's stored sid before
 * calling loadCashbacks. Food lookups are DAO-backed Flows that emit again on change, and
 * loadFoodItems takes one snapshot of them.
 */
package app.menus

import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.menu.Food
import app.cache.dao.OptionDao
import app.cache.places.NoteRecord
import app.flow.MenuFlow
import app.menu.Menu
import app.model.OrderType
import app.network.MainApi
import errors.mapResultToModel
import app.util.LinkRecord
import com.jalbenia.tech.cache.room.PlacesDb
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

class MenuRepository(
    private val database: PlacesDb,
    private val remoteSource: MainApi,
    val queryProvider: OptionDao,
    private val dispatcher: NoteRecord,
) {
    suspend fun loadCashbacks(
        businessId: String,
        menuId: Int,
    ): ApiResult {
        val response = remoteSource.getMenu(menuId)
        // Only a Success response touches the database; error results leave stored menus
        // unchanged.
        if (response is Success) {
            database.withTransaction(
                ParsedTag(response.data, this, businessId),
            )
        }
        return when (response) {
            is Success -> {
                // DTOs that LinkRecord.toEntity maps to null are dropped, as are order functions
                // OrderType.parse returns null for; null data still yields an empty SuccessResult.
                val entities = response.data?.mapNotNull { dto ->
                    LinkRecord.toEntity(businessId, dto)?.let { entity ->
                        Menu(
                            entity.id,
                            entity.enabled,
                            entity.businessId,
                            entity.name,
                            ArrayList<Any>(entity.orderFunctions.mapNotNull { OrderType.parse(it as String?) }),
                            entity.type,
                        )
                    }
                } ?: emptyList()
                SuccessResult(entities)
            }

            is ApiErrorResponse -> {
                // Keeps the server message together with the model built by mapResultToModel.
                ErrorResult(
                    response.message(),
                    mapResultToModel(response),
                )
            }

            is ExceptionResult -> ErrorResult(response.throwable.message ?: "", null)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun isCategoryEnabled(categoryId: String): Boolean {
        val enabled = queryProvider.checkCategoryEnabled(categoryId)
        // A null answer from the DAO counts as enabled.
        return enabled ?: true
    }

    fun observeMenus(businessId: String): MenuFlow = MenuFlow(
        queryProvider.observeMenus(businessId),
        18,
    )

    /** A menu category's foods (FoodSearchFlow), available ones first, again whenever they change. */
    fun getFoods(menuId: String?, categoryId: String): Flow<List<Food>> = searchFoods(menuId, categoryId, "")

    /** A menu category's foods whose name or description holds [query], again whenever they change. */
    fun searchFoods(menuId: String?, categoryId: String, query: String): Flow<List<Food>> =
        queryProvider.observeCategoryFoods(menuId, categoryId, query).map { foods -> foods.map { FoodMapper.toFood(it, emptyList()) } }

    /** The place's stored foods of a category that match [query] (FoodPagerViewModel's list). */
    suspend fun loadFoodItems(businessId: String, categoryId: String, query: String): List<Food> =
        searchFoods(null, categoryId, query).first().filter { it.business == businessId }

    /** Fetches the place's menus again (menu/{sid}) as soon as the place is stored with its sid. */
    suspend fun refresh(businessId: String): ApiResult {
        // The flow re-runs the query whenever the businesses table changes, and first keeps
        // suspending until it sees a nonzero sid.
        val sid = CoroutinesRoom.createFlow(database, false, arrayOf("businesses"), Callable {
            // A missing row maps to 0, which is treated like a stored sid of 0, so both cases keep
            // waiting.
            database.query("SELECT sid FROM businesses WHERE business_id = ?", arrayOf(businessId)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        }).first { it != 0 }
        // The stored sid is what getMenu receives as menuId.
        return loadCashbacks(businessId, sid)
    }
}
