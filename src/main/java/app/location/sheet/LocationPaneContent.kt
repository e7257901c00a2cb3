package app.location.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.ui.compose2.AppTheme
import com.jalbenia.tech.location.LocationSinglePaneActivity
import handlers.ActionHandler
import window.setupEdgeToEdge

/**
 * Mode 0 renders the pane itself; any other mode applies edge-to-edge and then wraps a mode-0
 * instance in AppTheme.
 */
class LocationPaneContent(private val activity: LocationSinglePaneActivity, private val mode: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> {
                // Compose skip check: when no inputs changed and the composer is skipping, the
                // whole group is skipped.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    LocationSinglePane(
                        null,
                        rememberNavController(arrayOf<Navigator<*>>(), p1),
                        null,
                        DispatchLambda(activity, 0),
                        ActionHandler(activity, 4),
                        p1,
                        64
                    )
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Runs before AppTheme, on every composition that is not skipped.
                    setupEdgeToEdge(activity)
                    AppTheme(
                        false,
                        0L,
                        0L,
                        false,
                        false,
                        composableLambda(p1, -1953382139, LocationPaneContent(activity, 0)),
                        p1,
                        196608,
                        31
                    )
                }
            }
        }
    }
}
