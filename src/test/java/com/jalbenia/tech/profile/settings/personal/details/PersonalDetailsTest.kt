/*
 * Covers the personal details screen through the UI and through PersonalDetailsViewModel instances
 * built from the app's component. The first test edits name and phone, saves, then picks two
 * photos through a faked gallery result. It checks PUT requests on user, upload counts on
 * image/upload, the avatar files in the cache directory and the pixel drawn at the photo's centre.
 * The second test gives the model a content Uri with nothing registered behind it and expects a
 * failed save with no PUT. NATIVE graphics mode is what lets captureToImage return drawn pixels.
 */
package com.jalbenia.tech.profile.settings.personal.details

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import di.DaggerAppComponent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ApiFailure
import result.ResultSuccess
import start.StartTest
import start.awaitUntil

/**
 * Anna opens Account > Personal settings > Personal details, edits her details and picks a new
 * photo from the gallery (a content: Uri); both reach her account on the backend and the users table, and the photo shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class PersonalDetailsTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    /**
     * The form counts as loaded once both the name and the phone's country code are non-empty;
     * awaitMain waits for that before the model is returned.
     */
    private fun open(): PersonalDetailsViewModel =
        (component.createViewModel(PersonalDetailsViewModel::class.java.name, SavedStateHandle()) as PersonalDetailsViewModel)
            .also { model -> awaitMain<Any> { model.formStateFlow.value.takeIf { it.name.isNotEmpty() && it.phone.countryCode.isNotEmpty() } } }

    /**
     * Resets the backend first, then asserts that login succeeds with the seeded credentials.
     */
    private fun signIn() {
        BackendServer.reset()
        assertEquals(ResultSuccess, runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
    }

    @Test
    fun savedDetailsAndANewPhotoReachTheAccount() {
        val settings = StartTest.openPersonalSettingsAsAnna(app, compose)
        ActivityScenario.launch<PersonalSettingsActivity>(settings).use { scenario ->
            compose.onNodeWithText("Personal details").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Anna Smith").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Anna Smith").performTextReplacement("Anna Jones")
            // The replacement is a French number, which the check below expects to come back with
            // country FR.
            compose.onNodeWithText("+441234567890").performTextReplacement("+33612345678")
            compose.onNodeWithText("Save").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Your details are saved").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(BackendServer.requests.last { it.method == "PUT" && it.path == "user" }.body.contains("\"name\":\"Anna Jones\""))

            // The stored number is read back with its country.
            assertEquals("FR", open().formStateFlow.value.phone.countryCode)

            // The photo action opens the gallery, which hands back a photo as a content: Uri, as galleries do.
            fun pick(color: Int, uri: String): File {
                // An 8 by 8 PNG filled with one colour, so the centre of the shown photo has that
                // colour.
                val photo = File.createTempFile("photo", ".png").apply {
                    outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                val picked = Uri.parse(uri)
                // The shadow content resolver returns the file's bytes when the app opens this
                // Uri.
                shadowOf(app.contentResolver).registerInputStream(picked, photo.inputStream())
                compose.onNodeWithContentDescription("Change photo").performClick()
                scenario.onActivity {
                    // The photo action must have started an ACTION_GET_CONTENT activity for
                    // result, and the result is delivered back with the picked Uri as its data.
                    val gallery = shadowOf(it).peekNextStartedActivityForResult().intent
                    assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
                    shadowOf(it).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
                }
                return photo
            }
            // Compares the centre pixel of the captured photo node with the expected colour.
            fun photoShown(color: Color) = compose.onNodeWithContentDescription("Change photo").captureToImage().toPixelMap().let { it[it.width / 2, it.height / 2] } == color
            // Before any pick the photo must not already be red, or the later wait would pass at
            // once.
            assertTrue(!photoShown(Color.Red))
            val photo = pick(android.graphics.Color.RED, "content://media/external/images/media/4711")
            compose.awaitUntil { photoShown(Color.Red) }
            lateinit var model: PersonalDetailsViewModel
            // ViewModelProvider on the activity returns the instance the screen uses, so its
            // profile reflects the upload.
            scenario.onActivity { model = ViewModelProvider(it)[PersonalDetailsViewModel::class.java] }
            val avatar = model.profile.value!!.avatar
            assertEquals("Anna Jones", model.profile.value!!.name)
            assertEquals(1, BackendServer.requestsTo("image/upload").size)
            // The avatar value is a file name relative to the app's cache directory.
            assertTrue(File(app.cacheDir, avatar).exists())

            // A second photo replaces the first: the user's avatar names the second upload.
            pick(android.graphics.Color.CYAN, "content://media/external/images/media/4712")
            // Each pick registers its own Uri, so this second upload reads the cyan file.
            compose.awaitUntil { photoShown(Color.Cyan) }
            assertEquals(2, BackendServer.requestsTo("image/upload").size)
            val second = model.profile.value!!.avatar
            assertTrue(second != avatar && File(app.cacheDir, second).exists())
            // The last PUT on user carries the second avatar name, so the account points at the
            // newer upload.
            assertTrue(BackendServer.requests.last { it.method == "PUT" && it.path == "user" }.body.contains("\"avatar\":\"$second\""))
            // The user's own picked image is left alone.
            assertTrue(photo.exists())
        }
    }

    @Test
    fun aPhotoThatCannotBeReadChangesNothing() {
        signIn()
        val model = open()
        // No input stream is registered for this Uri in this test, so reading it fails.
        model.updatePhoto(Uri.parse("content://media/photo/1"))
        assertTrue(awaitMain { model.saveResultFlow.value } is ApiFailure)
        // A failed read must not send the profile update.
        assertEquals(0, BackendServer.requests.count { it.method == "PUT" && it.path == "user" })
    }
}
