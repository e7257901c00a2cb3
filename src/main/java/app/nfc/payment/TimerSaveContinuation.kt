package app.nfc.payment

import java.time.Clock
import java.time.Instant
import java.util.concurrent.TimeUnit
import media.MediaRecord

/**
 * Saves a record for the given key and label that expires ten minutes from now.
 */
private suspend fun saveTimer(
    labeled: LabeledFlag,
    timerKey: String,
    timerLabel: String
) {
    // The timer is stored as a credential record, keyed and labelled by the caller.
    labeled.placesRepository.refreshCredential(
        MediaRecord(
            country = labeled.countryRepository.getCountryOnce(),
            key = timerKey,
            label = timerLabel,
            expiresAt = Instant.now(Clock.systemUTC()).plusSeconds(TimeUnit.MINUTES.toSeconds(10))
        )
    )
}
