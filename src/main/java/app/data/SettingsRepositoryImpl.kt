package app.data

import app.datastore.SettingsRepository

/** The app's settings store, as the network layer reads the session from it (getUser is its member). */
typealias SettingsRepositoryImpl = SettingsRepository
