/*
 * Builds a coroutine block that passes each filtered country list to the view model. collectLatest
 * drops any unfinished handling when a newer list arrives.
 */
package app.payment.country

import com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun CountriesCollector(viewModel: PaymentCountriesViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.filteredCountriesState.collectLatest { countries ->
        viewModel.onCountriesUpdated(countries)
    }
}
