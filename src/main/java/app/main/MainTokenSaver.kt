package app.main

import app.deeplink.MagicLogin
import com.jalbenia.tech.places.MainActivityViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class MainTokenSaver(
    private val viewModel: MainActivityViewModel,
    private val businessKey: String,
) {

    /**
     * Every failure except cancellation is discarded by runCatching; a result other than MagicLogin is published to
     * errorState.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val parsed = viewModel.deepLinksRepository.parseDeepLink(businessKey)
            if (parsed is MagicLogin) {
                viewModel.settingsStore.saveToken(parsed.token)
            } else {
                viewModel.errorState.value = parsed
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
