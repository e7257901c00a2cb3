/*
 * Checks that CardContent sizes a gallery card by its StaggeredImage, under Robolectric, in a
 * blank ComponentActivity. Each card is composed inside its own tagged Column, so the test can
 * measure each card on its own by tag. The activity has to be registered with the shadow package
 * manager before ActivityScenario can launch it. The empty compose rule then finds the content
 * that the scenario's activity sets.
 */
package app.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import imagegrid.StaggeredImage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A gallery card is as tall as the header for a full-height image, else a button's size. */
    @Test
    fun fullHeightImageTakesTheHeaderHeight() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Without this entry the package manager cannot resolve ComponentActivity, and
        // ActivityScenario.launch fails.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            Column {
                // CardContent returns a lambda with a ColumnScope receiver. It is invoked here
                // with the current composer, so it lays out inside this Column, and the Column's
                // height is the card's height.
                Column(Modifier.testTag("full")) { CardContent(StaggeredImage(true, ""), 1).invoke(this, currentComposer, 0) }
                Column(Modifier.testTag("small")) { CardContent(StaggeredImage(false, ""), 1).invoke(this, currentComposer, 0) }
            }
        } }
        // The full-height card must measure exactly 208 dp and the other card 100 dp. Any change
        // to either size breaks this assertion.
        compose.onNodeWithTag("full").assertHeightIsEqualTo(208.dp)
        compose.onNodeWithTag("small").assertHeightIsEqualTo(100.dp)
    }
}
