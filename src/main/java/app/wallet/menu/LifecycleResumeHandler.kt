/*
 * Acts as a one-argument callback whose behaviour is picked by index. Index 0 casts the argument
 * to a lifecycle resume-effect scope, refreshes the view model and registers an empty
 * pause-or-dispose block. Any other index casts the argument to a FAQ entry and toggles it in a
 * coroutine launched on the view model's scope.
 */
package app.wallet.menu

import androidx.lifecycle.compose.LifecycleResumeEffectScope
import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.wallet.WalletViewModel
import fi.M_2
import kotlinx.coroutines.launch

private class LifecycleResumeHandler(
    private val vm: WalletViewModel,
    private val index: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (index) {
            0 -> {
                // An argument of another type throws ClassCastException here.
                val scope = arg as LifecycleResumeEffectScope
                vm.refresh()
                scope.onPauseOrDispose { }
            }
            else -> {
                val faq = arg as FaqState
                val job = vm.loadJob
                // Only one FAQ job runs at a time
                if (job?.isActive != true) {
                    // When loadJob is null or finished, a new job replaces it. While a job is
                    // active, the toggle is dropped rather than queued.
                    vm.loadJob = vm.viewModelScope.launch(M_2.b) {
                        vm.toggleFaq(faq)
                    }
                }
                Unit
            }
        }
    }
}
