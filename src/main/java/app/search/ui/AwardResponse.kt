package app.search.ui

/** The location list's rows under the name the list renderer gives them (see ItemClickAction). */
typealias AwardResponse = LocationUiItem
