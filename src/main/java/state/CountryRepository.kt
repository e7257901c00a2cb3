package state

import app.auth2.AuthRepository
import app.model2.PlacesSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class CountryRepository(
    private val dataSource: AuthRepository
) {

    init {
        dataSource.observeUser().map { it?.countryCode }.distinctUntilChanged()
    }

    /**
     * A missing user or code gives "", and repeats of the same code are dropped.
     */
    fun observeCountry(): Flow<String> =
        dataSource.observeUser().map { it?.countryCode.orEmpty() }.distinctUntilChanged()

    /** The signed-in user's id ("" while there is no session), as the marketing coroutines read it. */
    fun observeUserId(): Flow<String> =
        dataSource.observeUser().map { (it as? PlacesSession)?.userId.orEmpty() }.distinctUntilChanged()

    fun observeCountryCode(): Flow<String?> =
        dataSource.observeUser().map { it?.countryCode }

    /**
     * Reads only the first user emission; an empty flow or a null code gives "".
     */
    suspend fun fetchCountryCode(): String =
        dataSource.observeUser().firstOrNull()?.countryCode ?: ""

    suspend fun currentCountry(): String = observeCountry().first()

    /** The key the places search reads the active location's settings under (RefreshPlacesCoroutine). */
    suspend fun getSearchCountry(): String = fetchCountryCode()
}
