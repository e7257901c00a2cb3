package app.business3

/** The business-services repository under the name PlacesSync uses (fetchBusinesses). */
typealias BusinessLoader = BusinessRepository
