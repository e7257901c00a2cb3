package app.cache.dao

// The name the sort-option DAO (PlacesRepository) gives the statement it is built with in this
// package under another.

/** The compiled DAO statements by kind; kind 25 deletes a user's sort option for one list. */
typealias LoadErrorHandlingPlaces = DeleteOrUpdateStatement
