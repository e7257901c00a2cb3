/*
 * Opens NutritionActivity as a signed-in user and toggles diets and allergies through the Compose
 * rule. After each change, undo and save, it checks whether Save is enabled. Once the activity
 * closes, the saved ids are read from the preferences repository for the current user id. A fresh
 * launch must then show the saved diet as on, with nothing left to save.
 */
package app.nutrition

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.preferences.NutritionActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/** The account menu's nutrition entry opens NutritionActivity; picked diets and allergies are saved for the user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NutritionPreferencesTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each call launches a new scenario, so what the second launch shows comes from the saved
     * data, not from the first screen's state.
     */
    private fun open() = ActivityScenario.launch<NutritionActivity>(
        Intent(ApplicationProvider.getApplicationContext<App>(), NutritionActivity::class.java))

    @Test
    fun pickedDietAndAllergyAreSavedAndShownAgain() {
        signedInApi()
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        open().use {
            compose.awaitUntil { compose.onAllNodesWithText("🌱 Vegan").fetchSemanticsNodes().isNotEmpty() }
            // Save starts disabled because nothing differs yet from the loaded choices.
            compose.onNodeWithText("Save").assertIsNotEnabled()
            // Undoing a change leaves nothing to save.
            compose.onNodeWithText("🐟 Pescatarian").performClick()
            // runCatching turns a failed enabled check into false, so awaitUntil keeps polling
            // until the toggle has been applied.
            compose.awaitUntil { runCatching { compose.onNodeWithText("Save").assertIsEnabled() }.isSuccess }
            compose.onNodeWithText("Undo changes").performClick()
            compose.awaitUntil { runCatching { compose.onNodeWithText("Save").assertIsNotEnabled() }.isSuccess }
            compose.onNodeWithText("🌱 Vegan").performClick()
            compose.onNodeWithText("🥛 Milk").performClick()
            compose.onNodeWithText("Save").assertIsEnabled().performClick()
            // Save turning disabled again marks the save as done, with the saved choices as the
            // new baseline.
            compose.awaitUntil { runCatching { compose.onNodeWithText("Save").assertIsNotEnabled() }.isSuccess }
        }
        val userId = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        // The repository is polled until it returns ids, in case the write is still running after
        // the screen closed. The expected list holds exactly two ids, matching the two picks.
        assertEquals(listOf("102", "2"), awaitMain { runBlocking { component.preferencesRepositoryProvider.get().selectedIds(userId) }.takeIf { it.isNotEmpty() } })

        open().use {
            compose.awaitUntil { compose.onAllNodesWithText("🌱 Vegan").fetchSemanticsNodes().isNotEmpty() }
            // assertIsOn needs the Vegan node to carry a toggle state that is on, which shows the
            // saved pick was loaded back as selected.
            compose.onNodeWithText("🌱 Vegan").assertIsOn()
            compose.onNodeWithText("Save").assertIsNotEnabled()
        }
    }
}
