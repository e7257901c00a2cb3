/*
 * Zero-argument action used for the widget's close control and its primary button, with kind
 * choosing the branch. In both branches the callback runs last, whatever happened to the model.
 */
package filter2

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.filter.FilterWidgetViewModel
import fi.M_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// kind 0 clears the view model, any other kind starts loading; both then run the callback
class ClearOrLoadAction(
    @JvmField val model: FilterWidgetViewModel,
    @JvmField val callback: Function0<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // onCleared runs before the callback, so the model is already cleared when
                // onDismiss reacts.
                model.onCleared()
                callback.invoke()
                return Unit
            }
            else -> {
                val viewModel = model
                // A new load starts only when isEnabled returns false for the stored loadJob;
                // otherwise a tap just runs the callback.
                if (!FilterWidgetViewModel.isEnabled(viewModel.loadJob)) {
                    viewModel.loadJob = viewModel.viewModelScope.launch(M_2.b) { LoadItemsSuspend(viewModel) }
                }
                callback.invoke()
                return Unit
            }
        }
    }
}
