package app.payment.country

import androidx.paging.PagingData
import com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Mode 0 streams the user's countries; any other mode streams them paged,
// falling back to an empty page when there is no user id.
fun CountryFetcher(
    viewModel: PaymentCountriesViewModel,
    mode: Int
): suspend FlowCollector<Any>.(String) -> Unit =
    when (mode) {
        // Mode 0 streams whatever observeCountries emits for the user, with no paging wrapper.
        0 -> { userId ->
            emitAll(viewModel.countriesRepository.observeCountries(userId))
        }
        else -> { userId ->
            val countries: Flow<Any> = if (userId.isEmpty()) {
                // An empty user id never reaches the repository; the collector gets a single empty
                // page instead.
                flowOf(PagingData.empty<Any>())
            } else {
                viewModel.countriesRepository.observePagedCountries(userId)
            }
            emitAll(countries)
        }
    }
