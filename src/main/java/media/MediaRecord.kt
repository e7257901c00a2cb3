package media

import app.model2.PerkActivation
import java.time.Instant

/**
 * The timer record that TimerSaveContinuation's saveTimer stores: a perk activation of the user
 * ([country], as its caller names the user id) for the award [key] and perk [label], running
 * until [expiresAt].
 */
fun MediaRecord(country: String, key: String, label: String, expiresAt: Instant): PerkActivation =
    PerkActivation(country, key, label, expiresAt)
