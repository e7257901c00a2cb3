package app.actions

/** DeferredActionRunner's completion handlers 27 and 29 (after a sheet's hide): the handler that clears the sheet's flag. */
typealias AppActions = app.flow2.ViewModelCallback
