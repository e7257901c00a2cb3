/*
 * Exercises OrderFunctionSelector and AppColors in a blank activity under Robolectric. show()
 * registers ComponentActivity with the shadow package manager, launches it and sets the given
 * composable as its content, so the empty compose rule can query and click that content. One test
 * checks that the listed OrderTypes appear by their display names and that a tap is reported
 * through the callback. The other runs with the night qualifier and reads AppColors.textPrimary in
 * two call forms.
 */
package app.content

import androidx.activity.ComponentActivity
import android.app.Application
import android.content.ComponentName
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.Modifier
import app.model.OrderType
import app.ui.compose2.AppColors
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderFunctionSelectorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every test calls this helper before it queries the UI. The composable runs inside the
     * launched activity's setContent.
     */
    private fun show(content: @Composable () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
    }

    @Test
    fun listsTheOrderTypesByNameAndReportsTheOneTapped() {
        // Collects every type the callback receives, so an extra or repeated report would also
        // fail the equality check below.
        val tapped = mutableListOf<OrderType>()
        show {
            OrderFunctionSelector(Modifier, listOf(OrderType.EatIn, OrderType.Delivery), OrderType.EatIn) { tapped += it }
        }
        compose.onNodeWithText("Eat in").assertExists()
        compose.onNodeWithText("Delivery").performClick()
        // Only Delivery was clicked. EatIn, the current selection, was only checked for existence,
        // so the list must hold Delivery alone.
        assertEquals(listOf(OrderType.Delivery), tapped)
    }

    @Test
    @Config(qualifiers = "night")
    fun textColoursFollowTheDarkSetting() {
        // Both values are written from inside composition, so they can only be read after the
        // content has been composed.
        var compiledForm = 0L
        var kotlinForm = Color.Unspecified
        show {
            // This call passes the composer and two extra arguments explicitly, and receives the
            // colour as a raw Long rather than a Color.
            compiledForm = AppColors.textPrimary(0f, currentComposer, 1)
            kotlinForm = AppColors.textPrimary()
        }
        // Waits until composition has run, so that both variables hold the values assigned inside
        // it.
        compose.waitForIdle()
        // toULong keeps the Long's bits, and Color(ULong) rebuilds the colour from that packed
        // value for comparison.
        assertEquals(Color.White, Color(compiledForm.toULong()))
        assertEquals(Color.White, kotlinForm)
    }
}
