/*
 * Draws two PaToggle toggles inside the PaColorSchemes theme wrapper in a bare ComponentActivity,
 * then clicks both. One is drawn with true and adds 1 to a shared counter; the other is drawn with
 * false and adds 10. The final count therefore shows which actions ran: 1 means only the first,
 * and 11 would mean both.
 */
package app.ui.compose2

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaToggleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun toggleInTheAppThemeRunsItsActionOnlyWhileEnabled() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers ComponentActivity with the shadow package manager, so ActivityScenario can
        // launch it without a manifest entry.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        var clicks = 0
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            // The toggles are wrapped in one composable lambda, so they can be passed as the theme
            // wrapper's content after a cast.
            val toggles: @Composable () -> Unit = {
                // defaults 0x38: tints and card colours come from the theme
                Column {
                    // Apart from tag and action, the two calls differ only in the true here and
                    // the false below, which decides whether a click runs the action.
                    PaToggle.drawToggle(Modifier.testTag("on"), 2f, null, 0L, 0L, null, true, { clicks++ }, currentComposer, 0, 0x38)
                    PaToggle.drawToggle(Modifier.testTag("off"), 2f, null, 0L, 0L, null, false, { clicks += 10 }, currentComposer, 0, 0x38)
                }
            }
            // BaseActivity_ takes its content as a function of Composer and Int, hence the cast of
            // toggles.
            PaColorSchemes.BaseActivity_(false, 0L, 0L, false, false, toggles as (Composer, Int) -> Unit, currentComposer, 0)
        } }
        compose.onNodeWithTag("on").performClick()
        compose.onNodeWithTag("off").performClick()
        // A count of 1, not 11, shows that the click on the false toggle added nothing.
        assertEquals(1, clicks)
    }
}
