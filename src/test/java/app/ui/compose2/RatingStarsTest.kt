/*
 * Renders two rating bars in a bare ComponentActivity under Robolectric. It checks that each bar
 * draws exactly five stars, labelled "rating 0" to "rating 4", both for a fractional rating and
 * for NaN.
 */
package app.ui.compose2

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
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
class RatingStarsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun ratingBarDrawsFiveStarsWhateverTheRating() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ActivityScenario can only resolve and launch an activity that Robolectric's package
        // manager knows, so ComponentActivity is registered first.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            // The first bar gets 3.5 and the second NaN, so every star label below should match
            // two nodes, one per bar.
            RatingStars.RatingBar(Modifier, Modifier, 3.5, currentComposer, 0, 0)
            RatingStars.RatingBar(Modifier, Modifier, Double.NaN, currentComposer, 0, 0)
        } }
        for (star in 0..4) compose.onAllNodesWithContentDescription("rating $star").assertCountEquals(2)
        // A "rating 5" node would mean a bar drew a sixth star.
        compose.onNodeWithContentDescription("rating 5").assertDoesNotExist()
    }
}
