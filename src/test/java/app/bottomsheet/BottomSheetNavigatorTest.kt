/*
 * Checks BottomSheetNavigator inside a real ComponentActivity under Robolectric. The navigator
 * wraps a hidden ModalBottomSheetState and is given to the NavController, and its content is
 * rendered as the sheet layout's content. A sheet destination is added next to a composable home
 * route. Navigating to the sheet route should show the sheet, and the activity's back dispatcher
 * should hide it again and pop back to home.
 */
package app.bottomsheet

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The opt-in covers the experimental material ModalBottomSheetLayout and sheet state APIs used
 * below.
 */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomSheetNavigatorTest {
    /**
     * Both are captured from inside composition so the test body can navigate and inspect the
     * sheet.
     */
    private lateinit var nav: NavHostController
    private lateinit var sheet: ModalBottomSheetState

    /**
     * Each step runs main-looper tasks due within the next 100 ms; twenty steps cover two seconds,
     * enough for frames posted during sheet animations.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }

    @Test
    fun navigatingShowsTheSheetAndBackHidesItAndPopsTheEntry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // remember keeps a single navigator across recompositions, since the NavController is
            // bound to it.
            val navigator = remember { BottomSheetNavigator(sheet) }
            nav = rememberNavController(navigator)
            // The navigator's content is called with the current composer and zero change flags.
            ModalBottomSheetLayout(sheetContent = { navigator.content(this, currentComposer, 0) }, sheetState = sheet) {
                NavHost(nav, "home") {
                    composable("home") { Text("Home") }
                    // Built by hand and given a route, so that navigate("sheet") can resolve it.
                    addDestination(BottomSheetDestination(navigator) { Text("Sheet") }.apply { route = "sheet" })
                }
            }
        }
        // Lets the first composition set up the NavHost graph before navigating.
        idle()
        nav.navigate("sheet")
        idle()
        assertTrue(sheet.isVisible)
        assertEquals("sheet", nav.currentBackStackEntry?.destination?.route)

        // The user presses back while the sheet is shown.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back goes through the activity's dispatcher, as a real back press would.
        idle()
        assertFalse(sheet.isVisible)
        assertEquals("home", nav.currentBackStackEntry?.destination?.route)
    }
}
