/*
 * Tracks the user's country, the payment countries offered for it and the country picked to pay
 * in. The observed country code feeds filteredCountriesState and countryFlow, and each switches to
 * a new upstream when the code changes. The pick is local state: onCountriesUpdated seeds it, and
 * select changes it and also stores it. A refresh of the country list is launched once at start.
 */
package com.jalbenia.tech.profile.settings.personal.payment.country

import state.CountryRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.selmenix.CountryItem
import app.settings.data.UserSettingsStore
import marketing.PaymentCountryList
import dagger.hilt.android.lifecycle.HiltViewModel
import ii.v0_2
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class PaymentCountriesViewModel @Inject constructor(
    userIdUseCase: CountryRepository,
    internal val countriesRepository: PaymentCountryList,
    private val countryService: UserSettingsStore,
) : ViewModel() {

    val countryCodeState = userIdUseCase.observeCountry()
        .stateIn(viewModelScope, v0_2.b, "")

    /**
     * Null until the first list arrives; flatMapLatest drops the query for the previous country
     * code once a new code is emitted.
     */
    val filteredCountriesState = countryCodeState
        .flatMapLatest { userId -> countriesRepository.countries(userId) }
        .stateIn(viewModelScope, v0_2.b, null)

    private val selectedCountryState = MutableStateFlow<String?>(null)
    val selectedCountryUiState = selectedCountryState.asStateFlow()

    init {
        viewModelScope.launch {
            countryService.refreshCountries()
        }
    }

    val countryFlow = countryCodeState.flatMapLatest { userId ->
        countryService.selectedCountry(userId)
    }

    /** A new country list arrived: the one marked selected in it becomes the shown pick. */
    fun onCountriesUpdated(countries: List<CountryItem>?) {
        // Nothing changes for a null list or a list with no selected item, so an earlier pick
        // stays; if two items are marked selected, the first one wins.
        countries?.firstOrNull { it.isSelected }?.let { selectedCountryState.value = it.country.code }
    }

    /** The user picks the country they pay in: shown at once and stored in the settings row. */
    fun select(countryCode: String) {
        selectedCountryState.value = countryCode
        viewModelScope.launch { countryService.setPaymentCountry(countryCode) }
    }
}
