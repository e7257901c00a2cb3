/*
 * Snapshot built by PersonalSettingsCollector. Both country fields are nullable Country
 * references.
 */
package state

import app.model2.Country
import app.model2.MeasurementSystem

data class PersonalSettingsState(
    val paymentMethods: String,
    val paymentCountry: Country?,
    val marketingCommunicationCountry: Country?,
    val measurementSystem: MeasurementSystem
)
