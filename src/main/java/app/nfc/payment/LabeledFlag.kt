package app.nfc.payment

import app.model2.PerkActivation
import app.perks.data.PlacesRepository
import java.time.Clock
import java.time.Instant
import java.util.concurrent.TimeUnit
import usecase.UserIdUseCase

/**
 * Claims a reward: the signed-in user's award of a perk is activated for ten minutes, stored as a
 * perk activation (the timer that TimerSaveContinuation's saveTimer writes through this class).
 */
class LabeledFlag(val placesRepository: PlacesRepository, val countryRepository: UserIdUseCase) {
    /** Activates the perk [perkId] of the award [awardId] until ten minutes from now. */
    suspend fun m(awardId: String, perkId: String) {
        placesRepository.refreshCredential(
            PerkActivation(
                countryRepository.getUserId(), awardId, perkId,
                Instant.now(Clock.systemUTC()).plusSeconds(TimeUnit.MINUTES.toSeconds(10)),
            )
        )
    }
}
