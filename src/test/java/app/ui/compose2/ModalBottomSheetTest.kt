/*
 * Calls ModalBottomSheet directly with every argument given in order, including the composer, the
 * flag ints and a default mask, inside a bare ComponentActivity. The page, sheet and top-bar slots
 * each show one text. The sheet state skips the partially expanded stop, and the offset callback
 * adds each offset it reports to a list. The test checks that both texts are on screen and that at
 * least one offset arrived.
 */
package app.ui.compose2

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModalBottomSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sheetShowsOverThePageAndReportsItsOffset() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers ComponentActivity with the shadow package manager, so ActivityScenario can
        // launch it without a manifest entry.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val offsets = mutableListOf<Float>()
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // composableLambdaInstance wraps each slot function under its own key, 1 for the page
            // and 2 for the sheet, with tracking on.
            val page = composableLambdaInstance(1, true, text("Page"))
            val sheet = composableLambdaInstance(2, true, text("Sheet"))
            // The top bar takes only composer and flags, so it calls the three-argument slot with
            // a null first argument.
            val topBar: (Composer, Int) -> Unit = { composer, _ -> text("Top")(null, composer, 0) }
            // default 0x400: the navigation bar takes the theme's colour
            ModalBottomSheet(
                null, state, {}, true, false, true, true, true, 1f, 12f, 0L, { offset: Float -> offsets.add(offset) },
                topBar, page, sheet, currentComposer, 0, 0, 0x400
            )
        } }
        compose.onNodeWithText("Page").assertExists()
        compose.onNodeWithText("Sheet").assertExists()
        // The callback fired at least once while the sheet was laid out.
        assertTrue(offsets.isNotEmpty())
    }

    /** A slot's content in compiled form (receiver or padding, composer, flags) showing [value]. */
    @Suppress("UNCHECKED_CAST")
    private fun text(value: String): (Any?, Composer, Int) -> Unit {
        // The returned lambda ignores its first argument and the flags it is given, and calls the
        // cast composable with the composer and 0.
        val content: @Composable () -> Unit = { Text(value) }
        return { _, composer, _ -> (content as (Composer, Int) -> Unit)(composer, 0) }
    }
}
