/*
 * Checks the units setting both through a view model built from the app component and through the
 * personal settings screen. A fresh view model first reports the imperial system for the signed-in
 * user. After Metric is tapped on screen, the test waits until the settings row keyed by the user
 * id holds metric. It then builds a second view model and waits for that model to report metric as
 * well.
 */
package com.jalbenia.tech.profile.settings.personal.measurement.system

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model2.MeasurementSystem
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import di.DaggerAppComponent
import org.junit.Rule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ResultSuccess

/** Units, in PersonalSettingsActivity: the region's units until the user picks others; the pick is kept in the user's settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MeasurementSystemTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use looks the component up again from the current application instead of
     * keeping one from construction.
     */
    private val component get() = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent

    /**
     * Each call builds a new MeasurementSystemViewModel through the component's factory by class
     * name, with an empty SavedStateHandle, so no state carries over between calls.
     */
    private fun open() = component.createViewModel(MeasurementSystemViewModel::class.java.name, SavedStateHandle()) as MeasurementSystemViewModel

    @Test
    fun pickedUnitsAreKept() {
        BackendServer.reset()
        assertEquals(ResultSuccess, runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
        // The test machine's region is the US.
        assertEquals(MeasurementSystem.Imperial, open().measurementSystem.value)
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<PersonalSettingsActivity>(Intent(app, PersonalSettingsActivity::class.java)).use {
            compose.onNodeWithText("Metric").performClick()
            // Polls the settings DAO; a missing row or another system keeps the wait going.
            awaitMain { runBlocking { component.placesDbProvider.get().settingsDao().getSettings("user-anna") }?.measurementSystem?.takeIf { it == MeasurementSystem.Metric } }
        }
        // A new model that shares nothing with the screen's model, so if it reports metric, the
        // value came from the stored settings.
        val again = open()
        // Awaited rather than read once, because the new model's value may not be metric when it
        // is first built.
        assertEquals(MeasurementSystem.Metric, awaitMain { again.measurementSystem.value.takeIf { it == MeasurementSystem.Metric } })
    }
}
