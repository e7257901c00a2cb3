package com.jalbenia.tech.profile.settings.personal.details

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ApiFailure
import result.ResultSuccess
import start.awaitUntil

/**
 * J28: anna opens PersonalSettingsActivity, edits her personal details and picks a new photo; both
 * reach her account on the backend and the users table.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PersonalDetailsTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    private fun open(): PersonalDetailsViewModel =
        (component.createViewModel(PersonalDetailsViewModel::class.java.name, SavedStateHandle()) as PersonalDetailsViewModel)
            .also { model -> awaitMain<Any> { model.formStateFlow.value.takeIf { it.name.isNotEmpty() && it.phone.countryCode.isNotEmpty() } } }

    @Before
    fun signIn() {
        BackendServer.reset()
        assertEquals(ResultSuccess, runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
    }

    @Test
    fun savedDetailsAndANewPhotoReachTheAccount() {
        ActivityScenario.launch<PersonalSettingsActivity>(Intent(app, PersonalSettingsActivity::class.java)).use { scenario ->
            compose.onNodeWithText("Personal details").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Anna Smith").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Anna Smith").performTextReplacement("Anna Jones")
            compose.onNodeWithText("+441234567890").performTextReplacement("+33612345678")
            compose.onNodeWithText("Save").performClick()
            compose.awaitUntil { compose.onAllNodesWithText("Your details are saved").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(BackendServer.requests.last { it.method == "PUT" && it.path == "user" }.body.contains("\"name\":\"Anna Jones\""))

            // The stored number is read back with its country.
            assertEquals("FR", open().formStateFlow.value.phone.countryCode)

            // The photo the picker hands back.
            lateinit var model: PersonalDetailsViewModel
            scenario.onActivity { model = ViewModelProvider(it)[PersonalDetailsViewModel::class.java] }
            val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            model.updatePhoto(Uri.fromFile(photo))
            val avatar = awaitMain { model.profile.value?.avatar?.takeIf { it.isNotEmpty() } }
            assertEquals("Anna Jones", model.profile.value!!.name)
            assertEquals(1, BackendServer.requestsTo("image/upload").size)
            assertTrue(File(app.cacheDir, avatar).exists())
        }
    }

    @Test
    fun aPhotoThatCannotBeReadChangesNothing() {
        val model = open()
        model.updatePhoto(Uri.parse("content://media/photo/1"))
        assertTrue(awaitMain { model.saveResultFlow.value } is ApiFailure)
        assertEquals(0, BackendServer.requests.count { it.method == "PUT" && it.path == "user" })
    }
}
