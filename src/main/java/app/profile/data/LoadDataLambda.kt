package app.profile.data

/** DeferredActionRunner's completion handlers 1 and 3 (after a sheet's hide): the handler that clears the sheet's flag. */
typealias LoadDataLambda = app.flow2.ViewModelCallback
