package app.search.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the location search's query flow runs (off the main thread). */
internal object SearchDispatchers {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
