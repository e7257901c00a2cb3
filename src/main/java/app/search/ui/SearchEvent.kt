package app.search.ui

/**
 * An event the location search screen sends to its view model.
 */
interface SearchEvent
