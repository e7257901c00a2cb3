/*
 * Renders two TextFieldInnerContent fields in a column inside a bare ComponentActivity. One is
 * built with 80f and text "abc" and tagged tall; the other is built with 40f and empty text and
 * tagged compact. Each input slot is a Text carrying its field's tag, so that node's bounds give
 * the input's position. The test checks that the placeholder "Search" shows and measures the two
 * inputs' vertical offsets in dp.
 */
package app.ui.compose2

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecoratedFieldTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A field taller than the compact height pads its input 14dp from the top; a compact one doesn't. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun tallFieldPadsItsInputAndAnEmptyFieldShowsItsPlaceholder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers ComponentActivity with the shadow package manager, so ActivityScenario can
        // launch it without a manifest entry.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // Leading and trailing slots that draw nothing. They are typed as functions of scope, Dp,
        // Composer and Int, the shape TextFieldInnerContent takes them in.
        val leading: (BoxScope, Dp, Composer, Int) -> Unit = { _, _, _, _ -> }
        val trailing: (ColumnScope, Dp, Composer, Int) -> Unit = { _, _, _, _ -> }
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            Column {
                field(TextFieldInnerContent(true, 80f, leading, "abc", "Search", trailing), "tall")
                field(TextFieldInnerContent(true, 40f, leading, "", "Search", trailing), "compact")
            }
        } }
        compose.onNodeWithText("Search").assertExists()
        // The top of each tagged input, in root coordinates.
        val tall = compose.onNodeWithTag("tall").getUnclippedBoundsInRoot().top
        val compact = compose.onNodeWithTag("compact").getUnclippedBoundsInRoot().top
        // The tall field is first in the column, at y 0, so the 14dp above its input is all
        // padding.
        assertEquals(14.dp, tall)
        // the compact input sits at the top of its field, right under the tall field (14dp below its input)
        assertEquals(compose.onNodeWithTag("tall").getUnclippedBoundsInRoot().bottom + 14.dp, compact)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun field(content: TextFieldInnerContent, tag: String) {
        val input: @Composable () -> Unit = { Text(tag, Modifier.testTag(tag)) }
        // The @Composable lambda is cast to a function of Composer and Int and passed with the
        // current composer and 0, the form TextFieldInnerContent invokes as its input slot.
        content.invoke(input as (Composer, Int) -> Unit, currentComposer, 0)
    }
}
