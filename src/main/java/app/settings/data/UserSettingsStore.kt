package app.settings.data

import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import app.cache.dao.SettingsDao
import app.cache.entities.DbUserSettingsEntity
import app.model2.MeasurementSystem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import usecase.UserIdUseCase

/**
 * The signed-in user's row of the settings table, as onboarding and the personal settings read
 * and change it: the row is created with the defaults on first use (onboarding not done, the
 * region's units), then each column is changed by the settings DAO's own statement.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UserSettingsStore(private val userIdUseCase: UserIdUseCase, private val settingsDao: SettingsDao) : SettingsClient {
    /** The user's row, again after each change; null while there is none. */
    fun observeSettings(): Flow<DbUserSettingsEntity?> =
        userIdUseCase.observeUserId().flatMapLatest { settingsDao.observeSettings(it) }

    fun observeOnboardingCompleted(): Flow<Boolean> =
        observeSettings().map { it?.isOnboardingCompleted ?: false }.distinctUntilChanged()

    /** The user's units; the region's (b_2.o()) while none are stored. */
    fun observeMeasurementSystem(): Flow<MeasurementSystem> =
        observeSettings().map { it?.measurementSystem ?: b_2.o() }.distinctUntilChanged()

    /** Makes sure the user's row exists, with the region's units, before anything is changed in it. */
    suspend fun syncMeasurementSystem(): String {
        val userId = userIdUseCase.getUserId()
        if (settingsDao.getSettings(userId) == null) {
            runCatching { settingsDao.insert(DbUserSettingsEntity(userId, false, null, null, false, "", b_2.o(), "")) }
        }
        return userId
    }

    suspend fun markCompleted(completed: Boolean) {
        settingsDao.updateOnboardingCompleted(syncMeasurementSystem(), completed)
    }

    /** The country the user gets marketing mails for ("" for none). */
    suspend fun setMarketingCountry(countryCode: String) {
        val userId = syncMeasurementSystem()
        settingsDao.getSettings(userId)?.let { settingsDao.update(it.copy(marketingCommunicationCountryCode = countryCode)) }
    }

    /** Makes sure the user's row exists before the payment countries are shown. */
    suspend fun refreshCountries() {
        syncMeasurementSystem()
    }

    /** The country the user pays in, as stored ("" for none). */
    fun selectedCountry(countryCode: String): Flow<String> =
        observeSettings().map { it?.paymentCountryCode.orEmpty() }.distinctUntilChanged()

    suspend fun setPaymentCountry(countryCode: String) {
        settingsDao.updatePaymentCountry(syncMeasurementSystem(), countryCode)
    }

    suspend fun setMeasurementSystem(system: MeasurementSystem) {
        settingsDao.updateMeasurementSystem(syncMeasurementSystem(), system)
    }
}
