/*
 * Chooses by mode which flow to emit into the collector. Mode 0 combines the selected address with
 * the selected items through BasketItemMapper, passing foodId as its third argument. Any other
 * mode builds a flow from the observed user id.
 */
package app.basket.option

import app.flow.ViewModelSuspendLambda
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import ii.s0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class BasketFlowTransformer(private val mode: Int, private val viewModel: AddToBasketViewModel) {
  suspend operator fun invoke(collector: FlowCollector<Any>, foodId: String) {
    when (mode) {
      0 -> {
        val addressFlow = viewModel.selectedAddress
        val selectedIds = viewModel.selectedItems
        val combined =
          combine(
            addressFlow,
            selectedIds,
            BasketItemMapper(0, viewModel, foodId),
          )
        // emitAll suspends until the combined flow completes. Once both sources have emitted, the
        // mapper runs again whenever either of them emits.
        collector.emitAll(combined)
      }
      else -> {
        val userFlow = viewModel.userIdUseCase.observe()
        val foodFlow = s0_2.C(userFlow, ViewModelSuspendLambda(1, viewModel, foodId))
        collector.emitAll(foodFlow)
      }
    }
  }
}
