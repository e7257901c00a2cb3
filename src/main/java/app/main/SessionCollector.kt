/*
 * When run, reads the activity's current viewModel and collects a FlowTransform of its state,
 * built with argument 2, into a new ActivityStateCollector for that activity.
 */
package app.main

import app.flowops.FlowTransform
import app.stateflow.FlowUtils
import com.jalbenia.tech.places.MainActivity
import kotlinx.coroutines.CoroutineScope

class SessionCollector(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.viewModel
        FlowUtils.collectFlow(FlowTransform(model.state, 2), ActivityStateCollector(activity, null))
    }
}
