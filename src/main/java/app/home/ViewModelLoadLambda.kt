package app.home

import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home tab's load as HomeInitLambda runs it off the main thread: the view model's load. */
class ViewModelLoadLambda(private val viewModel: HomeScreenViewModel, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.load()
    }
}
