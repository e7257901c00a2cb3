package app.account

import app.preferences.PreferencesRepository

/** The diet and allergy preferences repository under the name PlacesSync uses. */
typealias AuthClient = PreferencesRepository
