package resource

/** The loading / success / error state of a load, as the menu selector reads it (result.DataState). */
typealias Resource<T> = result.DataState<T>

/** A load still running, with the data known so far (result.LoadingResult). */
typealias Loading<T> = result.LoadingResult<T>
