package app.cache.dao

/** The name the dependency component gives the preference DAO. */
typealias PreferencesDao = PlaceTagRepository
