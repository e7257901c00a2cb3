/*
 * Creates objects for the select-menu view model; callers must cast the returned Any to match
 * kind.
 */
package app.menu.items

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import orderoptions.OrderOptionsArgs
import ii.v0_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class SelectMenuFactory(
    private val kind: Int,
    private val viewModel: SelectMenuViewModel
) {
   // 0 builds the navigation arguments, anything else the shared business state flow.
   fun create(): Any {
      return when (kind) {
         0 -> OrderOptionsArgs(viewModel.savedStateHandle)
         else -> {
            // Equal consecutive businesses are dropped, then the stream becomes a state flow in
            // the view model's scope that holds null until a business arrives.
            viewModel.menuRepository.observeBusiness(viewModel.menuConfig.businessId)
             .distinctUntilChanged()
             .stateIn(viewModel.viewModelScope, v0_2.b, null)
         }
      }
   }

}
