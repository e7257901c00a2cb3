/*
 * Feeds the view model's availability state into its messaging helper: the state passes through
 * SwitchingFlow and FlowUtils.wrap, then is collected, and each non-null status goes to the
 * helper's m.
 */
package business.details.ui

import app.home.SwitchingFlow
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import coroutines.CoroutineScope
import flow.FlowUtils

/**
 * Keeps no state besides the view model; the availability state and the messaging helper are both
 * read from it when invoked.
 */
class ViewModelCollectionStarter (
    private val viewModel: BusinessDetailsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Forwards each non-null value to the messaging helper
        FlowUtils.collect(
            FlowUtils.wrap(
                SwitchingFlow(viewModel.availabilityState, 1)
            )
        ) { messageStatus: Int? ->
            messageStatus?.let {
                viewModel.messagingHelper.m(it)
            }
        }
    }
}
