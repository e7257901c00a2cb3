package app.profile.state

import com.jalbenia.tech.profile.main.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class ProfileStateObserver(
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The form ProfileViewModel launches: the continuation slot of the compiled lambda is unused. */
    constructor(viewModel: ProfileViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    /**
     * This only triggers a refresh and returns nothing to the caller.
     */
    suspend fun observe() {
        viewModel.profileRepository.refresh()
    }
}
