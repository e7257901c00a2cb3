/*
 * Builds the composable body for the location single-pane activity as a two-stage function object.
 * Mode 1 is the outer stage: it turns on edge-to-edge drawing, wraps the content in AppTheme and
 * invokes a mode 0 instance inside it. Mode 0 renders LocationSinglePane with a fresh nav
 * controller, a view model and callbacks that go back or finish the activity.
 */
package app.location.sheet

import androidx.compose.runtime.Composer
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designsystem.AppTheme
import com.jalbenia.tech.location.LocationSinglePaneActivity

class LocationPaneContent(private val activity: LocationSinglePaneActivity, private val mode: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> {
                // This is the usual Compose test that no parameter changed; when the composer is
                // also skipping, the group's previous output is reused.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val pane: @Composable () -> Unit = {
                        LocationSinglePane(
                            navController = rememberNavController(),
                            // The activity's factory (its component); hiltViewModel() needs Hilt's generated entry points.
                            model = viewModel(),
                            onBack = ActivityBackLambda(activity, 0),
                            onFinish = { activity.finish() }
                        )
                    }
                    // The composable lambda is invoked in its (Composer, Int) form with this
                    // composer; 0 marks no parameter as unchanged.
                    @Suppress("UNCHECKED_CAST")
                    (pane as (Composer, Int) -> Unit)(p1, 0)
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Edge-to-edge is enabled on each non-skipped pass, before the themed content
                    // is composed.
                    activity.enableEdgeToEdge()
                    val themed: @Composable () -> Unit = {
                        AppTheme { LocationPaneContent(activity, 0).invoke(currentComposer, 0) }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (themed as (Composer, Int) -> Unit)(p1, 0)
                }
            }
        }
    }
}
