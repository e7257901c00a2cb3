/*
 * Pulls the backend's business services into the local cache and reads them back as models.
 * fetchBusinesses maps each received DTO to a database entity, fills absent fields with empty
 * strings, empty lists, zero or false, and stores the batch through the DAO. The id loaders then
 * build a raw IN query over the same table and attach the resulting services to foods by their
 * dietary ids.
 */
package app.business3

import android.os.CancellationSignal
import app.cache.dao.BusinessServiceDao
import app.cache.entities.DbBusinessServiceEntity
import app.db.util.QueryHelpers
import errors.IllegalArgumentHolder
import errors.mapResultToModel
import app.cache.dao.loadByIds
import app.cache.dao.runInTransaction
import app.network.MainApi
import java.time.Clock
import java.time.Instant
import app.model2.BusinessService
import app.location.access.ItemResult
import app.menu.Food
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.NetworkBusinessServiceDto
import network.dto.Success
import result2.ErrorResult
import result2.RepositoryResult
import result2.SuccessResult

class BusinessRepository(
    val database: BusinessServiceDao,
    val api: MainApi,
) {
    /**
     * Outcomes by result type: Success stores the list and returns SuccessResult(null), an API
     * error keeps its message and mapped model, an exception keeps its message or an empty string,
     * and any other result type throws IllegalArgumentHolder(0).
     */
    suspend fun fetchBusinesses(): RepositoryResult {
        val result = api.getBusinessServices()
        if (result is Success) {
            val remoteList = result.data as List<NetworkBusinessServiceDto>?
            if (remoteList != null) {
                val entities = remoteList.map { dto ->
                    val nowMillis = Instant.now(Clock.systemUTC()).toEpochMilli()
                    DbBusinessServiceEntity(
                        id = dto.id,
                        name = dto.name,
                        translationKey = dto.translationKey ?: "",
                        blacklistedLocales = dto.blacklistedLocales ?: emptyList(),
                        whitelistedLocales = dto.whitelistedLocales ?: emptyList(),
                        imageUrl = dto.imageUrl ?: "",
                        emoji = dto.emoji ?: "",
                        createdAt = runCatching { Instant.parse(dto.createdAt).toEpochMilli() }.getOrNull() ?: nowMillis,
                        updatedAt = runCatching { Instant.parse(dto.updatedAt).toEpochMilli() }.getOrNull() ?: nowMillis,
                        v = dto.v ?: 0L,
                        isDietary = dto.isDietary ?: false
                    )
                }
                this.database.runInTransaction(entities)
            }
            return SuccessResult(null)
        }
        if (result is ApiErrorResponse) {
            return ErrorResult(result.errorMessage(), mapResultToModel(result))
        }
        if (result is ExceptionResult) {
            return ErrorResult(result.throwable.message ?: "", null)
        }
        throw IllegalArgumentHolder(0)
    }

    /** The food pager's fetch of the services (dietary labels) its foods name: all stored again from the backend. */
    suspend fun fetchServices(businessId: String): RepositoryResult = fetchBusinesses()

    /** The items of the foods that the place [businessId] offers: its own foods, flagged available. */
    fun filterAvailable(items: List<Pair<Food, Int>>, businessId: String, timeZone: String): List<Pair<Food, Int>> =
        items.filter { (food, _) -> food.business == businessId && food.availability }

    /** Each food with the stored services its dietary ids name, read in one query. */
    @JvmName("loadServicesOfFoods")
    suspend fun loadBusinessesByIds(items: List<Pair<Food, ItemResult>>): List<Pair<Food, ItemResult>> {
        // Ids are gathered over all foods, turned into strings to match the stored id column, and
        // deduplicated, so dietary ids [1, 2] and [2, 3] give the query "1", "2" and "3".
        val ids = items.flatMap { (food, _) -> food.dietaryIds.map { it.toString() } }.distinct()
        // An empty list skips the query, which would otherwise produce the invalid SQL "IN ()".
        val services = if (ids.isEmpty()) emptyMap() else loadBusinessesByIds(ids).associateBy { it.id }
        // Ids with no stored service are dropped, and the rest keep the food's dietary-id order.
        return items.map { (food, result) -> food.copy(dietary = food.dietaryIds.mapNotNull { services[it.toString()] }) to result }
    }

    suspend fun loadBusinessesByIds(ids: List<String>): List<BusinessService> {
        val sql = StringBuilder("SELECT * FROM business_services WHERE id IN (")
        val size = ids.size
        // The placeholder count must equal ids.size so that each bindString index below has a
        // slot.
        QueryHelpers.appendPlaceholders(size, sql)
        sql.append(")")

        val query = QueryHelpers.acquire(size, sql.toString())

        // Query arguments are bound starting at index 1.
        ids.forEachIndexed { index, id ->
            query.bindString(index + 1, id)
        }

        val signal = CancellationSignal()
        val entityList = this.database.loadByIds(query, signal)
        // Only id, name, emoji and the dietary flag reach the model.
        return entityList.map { entity ->
            BusinessService(
                entity.id,
                entity.name,
                entity.emoji,
                entity.isDietary
            )
        }
    }
}
