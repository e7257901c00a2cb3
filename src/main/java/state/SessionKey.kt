package state

import app.model2.PlacesSession
import app.model2.SessionType

/**
 * The key a session's settings and addresses are stored under, as CountryRepository reads it from
 * AuthRepository.observeUser: guests (and no session) share "guest-user", everyone else their uid.
 */
val Any?.countryCode: String?
    get() = (this as? PlacesSession)?.let {
        if (it.type == SessionType.Guest || it.type == SessionType.Na) "guest-user" else it.userId
    }
