package account

import app.model2.PlacesSession
import app.model2.SessionType

/** Whether the session was opened as a guest (not signed in with an account). */
fun PlacesSession.isGuest(): Boolean = type == SessionType.Guest
