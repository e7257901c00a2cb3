/*
 * For each emitted pair, cancels the earlier submit job and resets the pending request to Idle. It
 * then may relaunch SubmitBasketCoroutine in viewModelScope, deciding from the pair's flag and the
 * one stored before.
 */
package app.basket.option

import androidx.lifecycle.viewModelScope
import app.basket2.Idle
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import fi.M_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BasketStateUpdater(
  private val jobRef: Ref.ObjectRef<Job?>,
  private val viewModel: AddToBasketViewModel,
  private val previous: Ref.BooleanRef,
) : suspend (Pair<Boolean, *>) -> Unit {
  override suspend operator fun invoke(state: Pair<Boolean, *>) {
    jobRef.element?.cancel(null)

    viewModel.pendingRequest.value = Idle

    // relaunch when the previous flag was unset or the new one is set
    if (!previous.element || state.first) {
      jobRef.element =
        viewModel.viewModelScope.launch(M_2.b) {
          SubmitBasketCoroutine(viewModel)()
        }
    }

    // The flag is stored only after the check, so the next emission is compared against this one.
    previous.element = state.first
  }
}
