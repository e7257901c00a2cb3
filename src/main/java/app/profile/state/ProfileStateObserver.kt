package app.profile.state

import com.jalbenia.tech.profile.main.ProfileViewModel

internal class ProfileStateObserver(
    private val viewModel: ProfileViewModel,
) {
    /**
     * This only triggers a refresh and returns nothing to the caller.
     */
    suspend fun observe() {
        viewModel.profileRepository.refresh()
    }
}
