/*
 * Reaches personal settings through StartTest's helper, checks that the returned intent targets
 * PersonalSettingsActivity, and launches it to delete the account through the UI. After the
 * scenario closes, three things are checked: the backend's request log and users table, the
 * session stored in the settings data store, and a fresh email login, which must now fail.
 */
package com.jalbenia.tech.profile.settings.personal.delete.account

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.datastore.SettingsRepository
import app.model2.SessionType
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import di.DaggerAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ApiFailure
import start.StartTest
import start.awaitUntil

/**
 * Anna, signed in by email, opens Account > Personal settings > Delete account and confirms:
 * the backend deletes her account and the app goes on signed out, with a guest session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeleteAccountTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun confirmingDeletesTheAccountAndSignsOut() {
        val settings = StartTest.openPersonalSettingsAsAnna(app, compose)
        assertEquals(PersonalSettingsActivity::class.java.name, settings.component!!.className)
        ActivityScenario.launch<PersonalSettingsActivity>(settings).use {
            // The entry may sit below the visible area, so it is scrolled into view before the
            // click.
            compose.onNodeWithText("Delete account").performScrollTo().performClick()
            compose.onNodeWithText("Delete my account").performClick()
            compose.awaitUntil { hasText("Your account is deleted") }
        }
        // Exactly one DELETE on user, so confirming must not send the request twice.
        assertEquals(1, BackendServer.requests.count { it.method == "DELETE" && it.path == "user" })
        assertTrue(BackendServer.state.table("users").none { it["_id"]?.jsonPrimitive?.content == "user-anna" })
        // Reads the current data store snapshot with first() and maps it to a user to check the
        // session type.
        val session = runBlocking { SettingsRepository.toUser(component.appSettingsProvider.get().dataStore.data.first()) }
        assertEquals(SessionType.Guest, session.type)
        // A new login with the old credentials must come back as ApiFailure, because the backend
        // no longer holds the user.
        assertTrue(runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") } is ApiFailure)
    }
}
