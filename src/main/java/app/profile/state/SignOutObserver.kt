/*
 * Signs the user out through the view model's settings use case, then sets isLoading to false once
 * that call returns.
 */
package app.profile.state

import com.jalbenia.tech.profile.main.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class SignOutObserver(
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        viewModel.settingsUseCase.signOut()
        viewModel.isLoading.value = false
    }
}
