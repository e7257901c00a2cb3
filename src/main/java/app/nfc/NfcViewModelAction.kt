/*
 * Exposes two view-model actions as a no-argument function: resetting state to a default UiState,
 * or starting one redeem request.
 */
package app.nfc

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.nfc.NfcViewModel
import fi.M_2
import kotlinx.coroutines.launch

class NfcViewModelAction(val viewModel: NfcViewModel, val kind: Int) : () -> Unit {

    // kind 0 resets the UI state, any other kind starts a redeem request unless one is running
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.state.value = UiState()
            }
            else -> {
                val viewModel = viewModel
                // A new job launches only when scanJob is null or no longer active. The launched
                // job then replaces it, so repeated taps do not overlap.
                if (viewModel.scanJob?.isActive != true) {
                    viewModel.scanJob = viewModel.viewModelScope.launch(M_2.b) {
                        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
                        // Passes fixed literal ids instead of values read from a tag.
                        val result = viewModel.nfcRepository.redeemAward("04e7be7bcf6180", "66d1b2c6be6e379ea2e9db4c")
                        viewModel.handleResult(result)
                    }
                }
            }
        }
    }
}
