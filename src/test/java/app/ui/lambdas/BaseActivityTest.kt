/*
 * Checks that a BaseActivity subclass supplying only its content is drawn inside the app theme.
 * The content prints whether MaterialTheme's primary colour equals SearchDispatchers.lightPrimary,
 * and the test then looks for "Primary true".
 */
package app.ui.lambdas

import android.app.Application
import android.content.ComponentName
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A screen as the app's activities write one: only its content. */
    class Screen : BaseActivity() {
        // Content takes the Composer and a changed mask as plain parameters, so the composable
        // lambda is cast to a function of those two and called with them; the cast is unchecked,
        // hence the suppression.
        @Suppress("UNCHECKED_CAST")
        override fun Content(composer: Composer, changed: Int) {
            val content: @Composable () -> Unit = {
                Text("Primary ${MaterialTheme.colorScheme.primary.value == app.ui.compose2.SearchDispatchers.lightPrimary.toULong()}")
            }
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    @Test
    fun activityContentIsDrawnInTheAppTheme() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Screen is registered with the shadow package manager so ActivityScenario can resolve and
        // launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Screen::class.java))
        ActivityScenario.launch(Screen::class.java)
        compose.onNodeWithText("Primary true").assertExists()
    }
}
