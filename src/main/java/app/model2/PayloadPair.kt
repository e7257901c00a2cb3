package app.model2

/** How the session was opened (SessionType) under the name PlacesSync compares it with. */
typealias PayloadPair = SessionType
