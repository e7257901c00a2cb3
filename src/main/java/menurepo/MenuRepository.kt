/*
 * Fetches business categories from the API, caches them through the DAO as BusinessCategoryEntity
 * rows, and maps each network outcome to an ApiResult. On success the result carries null data,
 * and the categories are kept only by handing them to insertAll.
 */
package menurepo

import app.cache.dao.BusinessCategoryDao
import app.cache.entities.BusinessCategoryEntity
import app.network.MainApi
import errors.mapResultToModel
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult
import java.time.Clock
import java.time.Instant

class MenuRepository(
    private val api: MainApi,
    private val database: BusinessCategoryDao
) {

    suspend fun loadMenus(): ApiResult {
        return when (val networkResult = api.getBusinessCategories()) {
            is Success -> {
                // If the response data is null, insertAll is skipped but the call still returns
                // SuccessResult.
                networkResult.data?.let { networkCategories ->
                    database.insertAll(
                        networkCategories.map { networkModel ->
                            val defaultTime: Long = Instant.now(Clock.systemUTC()).toEpochMilli()
                            // Missing optional fields become empty strings, or 0 for v.
                            // defaultTime is read once per category, so fallback times can differ
                            // slightly between rows.
                            BusinessCategoryEntity(
                                id = networkModel.id,
                                name = networkModel.name,
                                emoji = networkModel.emoji.orEmpty(),
                                translationKey = networkModel.translationKey.orEmpty(),
                                blacklistedLocales = networkModel.blacklistedLocales.orEmpty(),
                                whitelistedLocales = networkModel.whitelistedLocales.orEmpty(),
                                imageUrl = networkModel.imageUrl.orEmpty(),
                                createdAt = runCatching {
                                    // Instant.parse needs ISO-8601 instant text; a null or
                                    // malformed value throws, runCatching turns that into null,
                                    // and the current UTC time is used instead.
                                    Instant.parse(networkModel.createdAt).toEpochMilli()
                                }.getOrNull()
                                    ?: defaultTime,
                                updatedAt = runCatching {
                                    // Parsed separately from createdAt, so a bad updatedAt falls
                                    // back on its own without affecting createdAt.
                                    Instant.parse(networkModel.updatedAt).toEpochMilli()
                                }.getOrNull()
                                    ?: defaultTime,
                                v = networkModel.v ?: 0L,
                            )
                        }.toMutableList()
                    )
                }
                SuccessResult(resultData = null)
            }

            is ApiErrorResponse -> {
                // Server error responses keep their message and a mapped resource error.
                ErrorResult(
                    message = networkResult.message(),
                    resourceError = mapResultToModel(networkResult)
                )
            }

            is ExceptionResult -> {
                // Thrown exceptions give an empty message when the throwable has none, and no
                // resource error.
                ErrorResult(
                    message = networkResult.throwable.message.orEmpty(),
                    resourceError = null
                )
            }
        }
    }
}
