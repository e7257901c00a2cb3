package app.cache.places

/** The places cache and search (BusinessRepository) under the name PlacesSync uses. */
typealias PlacesRepository = BusinessRepository
