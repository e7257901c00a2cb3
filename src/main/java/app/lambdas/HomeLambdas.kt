package app.lambdas

import app.home.PagingRefreshLambda

import androidx.paging.compose.LazyPagingItems
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 4: pull-to-refresh of the home screen reloads the nearby places and the list shown. */
class ScopedLaunchLambda(
    private val scope: CoroutineScope,
    private val model: HomeScreenViewModel,
    private val items: LazyPagingItems<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            model.refresh()
            // Off the main thread: the device's address replaces the one in use when the user has
            // moved; then the list reloads.
            @Suppress("UNCHECKED_CAST")
            (PagingRefreshLambda(model, items, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}

/** Kind 20: the update banner's dismiss. */
class ViewModelLambda(private val model: HomeScreenViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = model.dismissUpdate()
}

/** Kind 19: the update banner's update (on [target], the home view model); kind 20: "show all" of the places section. */
class NoArgLambda(private val target: Any, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> (target as HomeScreenViewModel).startUpdate()
            else -> (target as (Boolean, app.list.state.CurrentLocationState) -> Unit)(false, app.list.state.CurrentLocationState.NearbyPlaces)
        }
    }
}
