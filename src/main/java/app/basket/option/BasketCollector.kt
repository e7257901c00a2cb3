/*
 * Turns the view model's online and checkout state into one flow wrapped in PagerFlowTransform,
 * and collects it with collectLatest into BasketStateUpdater.
 */
package app.basket.option

import app.menu.ui.PagerFlowTransform
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import flow.TransformFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class BasketCollector(private val viewModel: AddToBasketViewModel) {
  suspend operator fun invoke() {
    // These two holders are created once for each call and shared by every emission, so the
    // launched job and the last flag carry over from one emission to the next.
    val jobRef = Ref.ObjectRef<Job?>()
    val previous = Ref.BooleanRef()
    flow(
        PagerFlowTransform(
          behaviours = AwardResponse.flowTransform,
          originalFlow =
            TransformFlow(
              viewModel.isOnline,
              viewModel.checkoutState,
              ChildPlacement(3),
              5,
            ),
        ),
      )
      .collectLatest(BasketStateUpdater(jobRef, viewModel, previous))
  }
}
