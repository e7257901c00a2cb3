package com.jalbenia.tech.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnboardingStep
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result2.SuccessResult

/**
 * J02: what onboarding_route shows a new guest (OnboardingViewModel as the route starts it): all
 * pages, the notification page only while notifications are not allowed; once completed, none.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OnboardingTest {
    init {
        BackendServer.start()
    }

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent

    private fun open(): OnboardingViewModel =
        (component.createViewModel(OnboardingViewModel::class.java.name, SavedStateHandle()) as OnboardingViewModel).also { it.start(app) }

    private fun stepsShown(): List<OnboardingStep> = open().let { model -> awaitMain { model.state.value.steps.takeIf { it.isNotEmpty() } } }

    @Test
    fun aNewGuestSeesThePagesUntilOnboardingIsCompleted() {
        BackendServer.reset()
        assertEquals(SuccessResult(null), runBlocking { component.authRepositoryProvider.get().loginAsGuest() })

        assertEquals(OnboardingStep.entries, stepsShown())

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        assertEquals(OnboardingStep.entries - OnboardingStep.Notification, stepsShown())

        val model = open()
        model.complete()
        awaitMain { runBlocking { component.placesDbProvider.get().settingsDao().getSettings(component.userIdUseCaseProvider.get().getUserId()) }?.takeIf { it.isOnboardingCompleted } }
        val done = open()
        assertEquals(true, awaitMain { done.state.value.takeIf { it.isCompleted } }.steps.isEmpty())
    }
}
