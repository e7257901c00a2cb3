/*
 * Fetches settings from the network API, stores them locally and reads them back. Business
 * settings go to the business DAO, branded theme colours and global settings to DataStores reached
 * through the AppSettingsImpl context, a publishable key to preferences, and per-user settings to
 * SettingsDao. Each sync method turns the network response into an ApiResult: Success becomes
 * SuccessResult, while ApiErrorResponse and ExceptionResult become ErrorResult. loadThemeColors
 * reads only what fetchAndSavePublishableKey has stored, and falls back to the default scheme
 * before that. Several methods cast contextHolder to AppSettingsImpl, so any other AppSettings
 * implementation makes them throw ClassCastException.
 */
package app.settings.data

import android.util.Log
import app.cache.dao.BusinessSettingsDao
import app.cache.dao.SettingsDao
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbUserSettingsEntity
import app.datastore.AppSettingsImpl
import app.datastore.brandedAppDataStore
import app.datastore.globalSettingsDataStore
import app.network.MainApi
import app.ui.compose2.AppColors
import app.ui.compose2.PaColorScheme
import app.ui.compose2.PaColors
import errors.mapResultToModel
import auth.AppSettings
import auth.AppTheme
import auth.SettingsProto
import auth.ThemeColors
import color.parseColorOrDefault
import config.AppConfig
import flavor.AppFlavor
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import mapper.toUser
import app.model2.BusinessSettings
import app.model2.UserSettings
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.GlobalSettingsResponse
import network.dto.Success
import network.dto.ThemeDto
import payment.PaymentProvider
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

/**
 * executor is the business-settings DAO and database holds the per-user settings rows.
 */
class SettingsRepository(
    private val api: MainApi,
    private val database: SettingsDao,
    private val contextHolder: AppSettings,
    private val executor: BusinessSettingsDao
) {

    /**
     * Saves the business row only when the call succeeds with a non-null body, then builds the
     * returned BusinessSettings from the same body. A Success with null data still returns
     * SuccessResult(null).
     */
    suspend fun syncBusiness(businessId: String, authHeader: String): ApiResult {
        val response = api.getScopedSettings(
            /* includePaymentConfig = */ true,
          /* type = */ "INTERNAL_PUBLIC",
            /* appType = */ businessId,
            /* scopedTo = */ authHeader,
        )
        if (response is Success) {
            response.data?.let {
                // Missing fields become empty values. A deliveryRadiusKms of 2.5 rounds to 3, and
                // a missing one becomes -1. A missing cashback percentage is stored as -1.0f here,
                // but the returned model below uses 0f.
                val entity = BusinessSettingsEntity(
                    businessId = businessId,
                    currencyCode = it.currencyCode.orEmpty(),
                    deliveryRadiusKms = it.deliveryRadiusKms?.roundToInt() ?: -1,
                    stripeRegion = it.stripeRegion.orEmpty(),
                    globalCashbackPerkIds = it.globalCashbackPerkIds.orEmpty(),
                    globalCashbackPercentage = it.globalCashbackPercentage ?: -1.0f,
                    paymentProvider = payment.model.GeoPoint.valueOf(PaymentProvider.parse(it.paymentProvider.orEmpty()).name)
                )
                executor.insert(entity)
            }
        }
        // Exceptions are logged under the tag BS with an empty message, and are still returned as
        // an ErrorResult below.
        if (response is ExceptionResult) Log.e("BS", "", response.throwable)
        // This when has no else branch, so it must cover every subtype of the response type;
        // adding a new subtype stops this from compiling until it is handled.
        return when (response) {
            is Success -> SuccessResult(
                response.data?.let {
                    BusinessSettings(
                        currencyCode = it.currencyCode.orEmpty(),
                        deliveryRadiusKms = it.deliveryRadiusKms?.roundToInt() ?: -1,
                        stripeRegion = it.stripeRegion.orEmpty(),
                        globalCashbackPerkIds = it.globalCashbackPerkIds.orEmpty(),
                        globalCashbackPercentage = it.globalCashbackPercentage ?: 0f,
                        paymentProvider = PaymentProvider.parse(it.paymentProvider.orEmpty())
                    )
                }
            )
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message.orEmpty(), null)
        }
    }

    /**
     * Stores the branded theme and the beldedor publishable key from one settings call. Each is
     * written only when its section is present, so a missing section leaves the earlier stored
     * value in place.
     */
    suspend fun fetchAndSavePublishableKey(authHeader: String): ApiResult {
        val response = api.getSettings(
            /* includePaymentConfig = */ true,
            /* scopedTo = */ "INTERNAL_PUBLIC",
            /* appType = */ authHeader,
        )
        if (response is Success) {
            response.data?.let {

                val brandAppBefore = it.brandedApp
                val beldedor = it.beldedor
                if (brandAppBefore != null) {
                    // Dark and light ThemeDto values are converted with toCardRequest. The built
                    // AppTheme then replaces the whole branded DataStore contents, not just the
                    // changed fields.
                    val brandAppAfter: AppTheme.Builder = AppTheme.newBuilder().apply {
                        val dark: ThemeDto? = brandAppBefore.dark
                        setDark(
                            dark?.let { theme -> toCardRequest(theme) }
                        )
                        val light: ThemeDto? = brandAppBefore.light

                        setLight(
                            light?.let { theme -> toCardRequest(theme) }
                        )

                    }

                    (contextHolder as AppSettingsImpl).context.brandedAppDataStore.updateData { brandAppAfter.build() }


                }



                // The key is saved under "beldedor-pk" with commit(), which writes synchronously
                // before continuing. A null key writes nothing.
                if (beldedor != null) {
                    beldedor.publishableKey?.let {
                        with((contextHolder as AppSettingsImpl).tokensPreferences.edit()) {
                            putString("beldedor-pk", it)
                            commit()
                        }
                    }

                }


            }
        }
        // Success maps to SuccessResult(null) whether or not the body held a theme or a key.
        return when (response) {
            is Success -> SuccessResult(null)
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message.orEmpty(), null)
        }
    }

    /**
     * Replaces the stored global settings with the "INTERNAL_PUBLIC" response. On any failure the
     * DataStore is left untouched.
     */
    suspend fun syncSettings(): ApiResult {
        val response = api.getSettingsByType("INTERNAL_PUBLIC")
        if (response is Success) {
            response.data?.let { response: GlobalSettingsResponse ->

                val settings: SettingsProto = SettingsProto.getDefaultInstance()
                    .toBuilder()
                    .apply {

                        // The proto is built from the default instance, so a missing percentage is
                        // stored as 0f and missing sar or gbp perk ids are stored empty rather
                        // than left unset.
                        id = response.id
                        globalCashbackPercentage = response.globalCashbackPercentage ?: 0f
                        val cashbackPerkIds = response.globalCashbackPerkIds
                        sar = cashbackPerkIds?.sar.orEmpty()
                        gbp = cashbackPerkIds?.gbp.orEmpty()

                    }
                    .build()

                (contextHolder as AppSettingsImpl).context.globalSettingsDataStore.updateData { settings }
            }
        }
        return when (response) {
            is Success -> SuccessResult(null)
            is ApiErrorResponse -> ErrorResult(response.message(), mapResultToModel(response))
            is ExceptionResult -> ErrorResult(response.throwable.message.orEmpty(), null)
        }
    }
    /**
     * Returns PaColorScheme.defaultScheme when the DataStore has no value or holds only the
     * default AppTheme, which is the case until a theme has been saved.
     */
    suspend fun loadThemeColors(): PaColorScheme {
        val brandAppSettings = (contextHolder as AppSettingsImpl).context.brandedAppDataStore.data.firstOrNull()
            ?: return PaColorScheme.defaultScheme

        if (brandAppSettings == AppTheme.getDefaultInstance()) {
            return PaColorScheme.defaultScheme
        }
        val dark: ThemeColors? = brandAppSettings.dark
        val light: ThemeColors? = brandAppSettings.light
        // When only one side is present, the no-argument PaColorScheme() is used instead of mixing
        // a stored side with defaults.
        if (dark == null || light == null) {
            return PaColorScheme()
        }
        // The dark colours are built with light=false and passed first, and the light colours
        // second, matching the constructor order.
        val dDark = dark.themeColors(false)
        val light1: PaColors = light.themeColors(true)
        return PaColorScheme(dDark, light1)
    }


    /**
     * Builds PaColors by calling parseColorOrDefault with each stored colour string. For the
     * STANDARD flavor, the receiver for the two background colours is AppColors.Light or
     * AppColors.Dark depending on light; other flavors use s0.u_2.e. The text accent colours
     * always use AppColors.Light and AppColors.SecondaryAccent as the receiver, whatever the mode.
     */
    private fun ThemeColors.themeColors(light: Boolean): PaColors {
      val pc = PaColors(
          /* backgroundColor = */ (if (AppConfig.flavor == AppFlavor.STANDARD) if (light) AppColors.Light else AppColors.Dark else s0.u_2.e).parseColorOrDefault(
              this.backgroundColour
          ),
          /* backgroundAccentColour = */ (if (AppConfig.flavor == AppFlavor.STANDARD) if (light) AppColors.Light else AppColors.Dark else s0.u_2.e).parseColorOrDefault(
              this.backgroundAccentColour
          ),
          /* textAccentColour = */ AppColors.Light.parseColorOrDefault(this.textAccentColour),
          /* textAccentColourSecondary = */ AppColors.SecondaryAccent.parseColorOrDefault(this.textAccentColourSecondary)
      )
        return pc
    }

    companion object
    {
        // Copies each ThemeDto colour into a ThemeColors builder, turning null into an empty
        // string, because generated protobuf setters do not accept null.
        fun toCardRequest(theme: ThemeDto): ThemeColors.Builder {
            return ThemeColors.newBuilder().apply {
                this.setBackgroundAccentColour(theme.backgroundAccentColour.orEmpty())
               this.setBackgroundColour(theme.backgroundColour.orEmpty())
                this.setBackgroundTextAccentColour(theme.backgroundTextAccentColour.orEmpty())


                this.setTextAccentColour(theme.textAccentColour.orEmpty())

                val textAccentColourSecondary = theme.textAccentColourSecondary
                this.setTextAccentColourSecondary(textAccentColourSecondary.orEmpty())
            }

        }
    }


    /**
     * Returns null when no row exists for the id.
     */
    suspend fun getSettings(userSettingsId: String): UserSettings? {
        return database.getSettings(userSettingsId)?.toUser()
    }

    suspend fun saveSettings(settings: UserSettings) {
        // runCatching catches and discards any exception from insert, so the caller cannot tell
        // whether the save happened. mellaLix supplies the latitude and longitude as its first and
        // second values.
        database.runCatching {
            val entity = DbUserSettingsEntity(
                userId = settings.userId,
                isOnboardingCompleted = settings.isOnboardingCompleted,
                activeLat = settings.mellaLix?.first,
                activeLng = settings.mellaLix?.second,
                isUsingCurrentLocation = settings.isUsingCurrentLocation,
                paymentCountryCode = settings.paymentCountryCode,
                measurementSystem = settings.measurementSystem,
                marketingCommunicationCountryCode = settings.marketingCommunicationCountryCode
            )
            insert(entity)
        }
    }

    /** Makes (lat, lng) the active location of the user's stored settings row. */
    suspend fun updateLocation(userId: String, lat: Double, lng: Double, current: Boolean) =
        database.updateLocation(userId, lat, lng, current)

    /**
     * Copies the stored settings row under a new user id. It takes only the first emission, and
     * returns quietly when the flow is empty or emits null.
     */
    suspend fun updateSettingsToken(userSettingsId: String, newUserId: String) {
        val settingsFlowData = database.observeSettings(userSettingsId)
        val settings = settingsFlowData.firstOrNull() ?: return
        // As in saveSettings, a failing insert is swallowed.
        database.runCatching {
            insert(settings.withUserId(newUserId))
        }
    }

    /**
     * distinctUntilChanged runs before map, so repeated equal entity emissions are dropped before
     * any conversion. A missing row emits null.
     */
    fun observeSettings(userId: String): Flow<UserSettings?> {
        return database.observeSettings(userId)
            .distinctUntilChanged()
            .map { value -> value?.toUser() }
    }


}
