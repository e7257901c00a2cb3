/*
 * Builds a coroutine block that saves the country code for a user through SaveCountryTask. The
 * task runs inside a Room transaction, so its writes commit together or not at all.
 */
package app.payment.country

import androidx.room.withTransaction
import app.cache.tasks.SaveCountryTask
import app.model2.Country
import com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel
import kotlinx.coroutines.CoroutineScope

fun CountrySaver(
    viewModel: PaymentCountriesViewModel,
    userId: String,
    country: Country
): suspend CoroutineScope.() -> Unit = {
    val settingsDao = viewModel.settingsRepository.local.settingsDao
    settingsDao.database.withTransaction(SaveCountryTask(settingsDao, country.code, userId, 5))
}
