/*
 * Turns each UserSettings value into a PersonalSettingsState and emits it to the upstream
 * collector. The payment and marketing-communication country codes are each looked up in the
 * cache. The measurement system is copied through unchanged.
 */
package state

import app.flowmodel.Dependencies
import kotlinx.coroutines.flow.FlowCollector
import app.model2.UserSettings

class PersonalSettingsCollector(
    private val upstream: FlowCollector<PersonalSettingsState>,
    private val dataSources: Dependencies
) : FlowCollector<UserSettings> {

    override suspend fun emit(value: UserSettings) {
        // An empty code is replaced with "GB" before the lookup, so the cache always receives a
        // non-empty code.
        val paymentCountry =
            dataSources.cache.getCountryByCode(value.paymentCountryCode.ifEmpty { "GB" })
        val paymentMethods = "Google Pay (Todo)"
        val marketingCommunicationCountry =
            dataSources.cache.getCountryByCode(value.marketingCommunicationCountryCode.ifEmpty { "GB" })

        // Runs once for each incoming value, after both lookups finish.
        upstream.emit(
            PersonalSettingsState(
                paymentMethods = paymentMethods,
                paymentCountry = paymentCountry,
                marketingCommunicationCountry = marketingCommunicationCountry,
                measurementSystem = value.measurementSystem
            )
        )
    }
}
