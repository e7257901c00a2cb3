package session

/** The signed-in (or guest) session of this device. */
class SessionRepository(val sessionDao: SessionDao)
