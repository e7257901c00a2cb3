package marketing

import androidx.paging.PagingData
import app.model2.PlacesUser
import app.selmenix.CountryItem
import app.settings.data.UserSettingsStore
import app.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import phone.PhoneCountries
import result2.ApiResult
import result2.ErrorResult
import state.MarketingCommunicationState
import status.AccountManager

/**
 * The user's marketing mails: whether they are wanted (the account's marketing agreement on the
 * backend) and for which country (the settings row's marketing country).
 */
class MarketingConsentStore(
    private val accountManager: AccountManager,
    private val userRepository: UserRepository,
    private val settings: UserSettingsStore,
) {
    fun observe(): Flow<MarketingCommunicationState> =
        combine(accountManager.observeAccount(), settings.observeSettings()) { user, row ->
            MarketingCommunicationState(row?.marketingCommunicationCountryCode.orEmpty(), user?.marketingAgreement ?: false)
        }

    suspend fun isOptedIn(): Boolean = accountManager.observeAccount().first()?.marketingAgreement ?: false

    /** Stores the choice: the agreement on the account (PUT user), then the country in the settings row. */
    suspend fun save(state: MarketingCommunicationState): ApiResult {
        val user: PlacesUser = accountManager.observeAccount().filterNotNull().first()
        val result = userRepository.updateUser(user.copy(marketingAgreement = state.isOn))
        if (result !is ErrorResult) settings.setMarketingCountry(state.countryCode)
        return result
    }
}

/**
 * The countries a payment country can be chosen from, the user's saved one (the settings row's
 * payment country) selected; [userId] goes unused, as the store reads only the signed-in user.
 */
class PaymentCountryList(private val countries: PhoneCountries, private val settings: UserSettingsStore) {
    fun countries(userId: String): Flow<List<CountryItem>> =
        settings.observeSettings().map { row -> countries.all().map { CountryItem(it, it.code == row?.paymentCountryCode, false) } }

    /** The same list, under the name the country fetcher calls. */
    fun observeCountries(userId: String): Flow<List<CountryItem>> = countries(userId)

    /** The same list as one page of paged data. */
    fun observePagedCountries(userId: String): Flow<PagingData<CountryItem>> = countries(userId).map { PagingData.from(it) }
}

/** The countries marketing mails can be chosen for, the given one selected. */
class MarketingCountries(private val countries: PhoneCountries, private val consent: MarketingConsentStore) {
    /** The marketing choice of the signed-in user; [userId] goes unused, as the store reads only the signed-in user. */
    fun observeUserById(userId: String): Flow<MarketingCommunicationState> = consent.observe()

    /** Stores the signed-in user's marketing choice (MarketingConsentStore.save); [userId] goes unused, as above. */
    suspend fun saveMarketingCommunication(userId: String, state: MarketingCommunicationState): ApiResult = consent.save(state)

    fun communications(countryCode: String): Flow<PagingData<CountryItem>> =
        kotlinx.coroutines.flow.flowOf(countries.all()).map { all ->
            PagingData.from(all.map { CountryItem(it, it.code == countryCode, false) })
        }
}
