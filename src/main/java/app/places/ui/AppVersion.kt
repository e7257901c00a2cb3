package app.places.ui

/** The version the update banner offers: the update's info (its version code). */
typealias AppVersion = app.ui.common.UpdateInfo
