package app.merchant

import analytics.AnalyticsTracker
import auth.AppSettings
import app.cache.dao.SettingsDao2
import app.cache.entities.MerchantEntity
import app.network.MainApi
import errors.mapResultToModel
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import network.dto.GlobalSettingsResponse
import result.DataState
import result.LoadingResult
import result.ErrorResult as Failed
import result.SuccessResult as Loaded
import app.network.dto.NetworkMerchantSummaryResponse
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

class MerchantRepository(
    private val api: MainApi,
    appSettings: AppSettings,
    private val database: SettingsDao2
) {
    private val sessionSettings by lazy { appSettings as app.datastore.SettingsRepository }

    /**
     * Reads the stored settings (the session) once, so that their store is open and loaded
     * before the first screen asks for them; App calls it at start.
     */
    suspend fun observeSettings(): auth.AuthRequest = sessionSettings.dataStore.data.first()


    suspend fun saveMerchant(locationId: String): ApiResult {
        val result = api.getMerchantSummary(locationId)

        if (result is Success) {
            val response = result.data

            // The insert only happens when the response has an id. A null body or a missing id
            // skips the save, yet the call still returns SuccessResult.
            if(response?.id != null) {
                // New rows are saved as enabled, not trialed, and stamped with the current epoch
                // millis, which getUpdatedAt reads back.
                val merchantSummary = MerchantEntity(
                    id = response.id.orEmpty(),
                    name = response.name.orEmpty(),
                    image = response.image.orEmpty(),
                    enabled = true,
                    subscriptionTrialed = false,
                    updatedAt = System.currentTimeMillis()
                    ).apply {
                        database.insertMerchants(this)
                    }
            }
        }

        // This when covers every result type, so each outcome maps to a result. Success gives
        // SuccessResult(null) whether or not a row was written.
        return when(result) {
            is ApiErrorResponse -> ErrorResult(
                message = result.errorMessage(),
                resourceError = mapResultToModel(result)
            )

            is ExceptionResult -> ErrorResult(
                message = result.throwable.message.orEmpty(),
                resourceError = null
            )

            is Success -> SuccessResult(null)
        }
    }

    suspend fun getMerchantName(locationId: String, userId: String): ApiResult {
        // Returns the publishableKey from the response, which may be null.
        return when(val result = api.getStripePublishableKey(userId, locationId)) {
            is Success -> SuccessResult(result.data?.publishableKey)
            is ApiErrorResponse -> ErrorResult(
                message = result.errorMessage(),
                resourceError = mapResultToModel(result)
            )

            is ExceptionResult -> ErrorResult(message = result.throwable.message.orEmpty(), resourceError = null)
        }
    }

    suspend fun getUpdatedAt(merchantId: String): Instant? {
        // This is null when no time is stored, and otherwise reads the value as epoch
        // milliseconds.
        return database.updatedAt(merchantId)?.let {
            Instant.ofEpochMilli(it)
        }
    }

    /**
     * A merchant's summary (name, image, its places) from `merchant/{id}/summary`, the id being the
     * outlet's, else [merchantIdOrSlug]: loading, then the summary, or the error's message.
     */
    fun getMerchant(merchantIdOrSlug: String, outletId: String, language: String): Flow<DataState<NetworkMerchantSummaryResponse?>> = flow {
        emit(LoadingResult(null))
        val merchantId = outletId.ifEmpty { merchantIdOrSlug }
        if (merchantId.isEmpty()) {
            emit(Loaded(null))
            return@flow
        }
        when (val summary = api.getMerchantSummary(merchantId)) {
            is Success -> emit(Loaded(summary.data))
            is ApiErrorResponse -> emit(Failed(summary.errorMessage(), null))
            is ExceptionResult -> emit(Failed(summary.throwable.message.orEmpty(), null))
        }
    }

    /** The app's display settings: the backend's global settings (`setting?settingType=global`). */
    val settings: Flow<Loaded<MerchantSettings>> = flow {
        val global = api.getSettingsByType("global")
        emit(Loaded(MerchantSettings((global as? Success<*>)?.data as GlobalSettingsResponse?)))
    }

    /** Reports that the page [page] of [id] was shown, to the analytics service. */
    fun trackPageView(id: String, page: String) = analytics.track(mapOf("event" to "page_view", "page" to page, "id" to id))

    private val analytics by lazy { AnalyticsTracker() }
}

/** The settings the screens display by, as [MerchantRepository.settings] hands them out. */
class MerchantSettings(val displayConfig: GlobalSettingsResponse?)
