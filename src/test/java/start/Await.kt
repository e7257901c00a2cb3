package start

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import org.robolectric.Shadows.shadowOf

/**
 * compose.waitUntil for a loaded machine: besides the composition's frames it runs the main looper
 * itself (waitUntil alone sometimes stops running it), and it waits up to 30 s.
 */
fun ComposeTestRule.awaitUntil(done: () -> Boolean) {
    awaitMain { mainClock.advanceTimeByFrame(); done().takeIf { it } }
}

/** The activity intent started last, once the main looper has run what a click posted. */
fun nextStartedActivity(): Intent = awaitMain { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }
