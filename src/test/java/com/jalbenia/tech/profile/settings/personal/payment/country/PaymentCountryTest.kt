package com.jalbenia.tech.profile.settings.personal.payment.country

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import result.ResultSuccess

/** J29 payment country (the view model of the personal settings): the countries to pick from; the pick is kept. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaymentCountryTest {
    init {
        BackendServer.start()
    }

    @Test
    fun thePickedCountryIsKept() {
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        BackendServer.reset()
        assertEquals(ResultSuccess, runBlocking { component.loginUseCaseProvider.get().loginWithEmail("anna@example.com", "secret123") })
        val model = component.createViewModel(PaymentCountriesViewModel::class.java.name, SavedStateHandle()) as PaymentCountriesViewModel
        val countries = awaitMain { model.filteredCountriesState.value }
        assertTrue(countries.any { it.country.code == "FR" && it.country.dialCode == "+33" && it.country.currencyCode == "EUR" })

        model.select("FR")
        awaitMain { runBlocking { component.placesDbProvider.get().settingsDao().getSettings("user-anna") }?.paymentCountryCode?.takeIf { it == "FR" } }
        assertEquals("FR", runBlocking { model.countryFlow.first { it.isNotEmpty() } })
    }
}
