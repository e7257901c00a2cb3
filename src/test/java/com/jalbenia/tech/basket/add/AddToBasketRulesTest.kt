/*
 * Builds AddToBasketViewModel straight from the Dagger component, with the saved state a real
 * intent would give, and drives it without any screen. One test checks the milk choice, the
 * quantity floor, the server's price and clearing the choice. The other checks that an unknown
 * dish reads as unavailable, and that submitting it stores nothing and leaves the price loading.
 */
package com.jalbenia.tech.basket.add

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.basket2.SuccessResult
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import cart.LoadingResult
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The add-to-basket rules: one milk at a time, never fewer than one, and a dish the menu lacks can't be added. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddToBasketRulesTest {
    init {
        BackendServer.start()
    }

    private val component get() = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent

    /**
     * Each extra of addToBasketIntent becomes a SavedStateHandle entry under its own key, so the
     * model reads the same arguments it would get from the activity's intent.
     */
    private fun model(foodId: String) = component.createViewModel(AddToBasketViewModel::class.java.name,
        SavedStateHandle(addToBasketIntent(foodId).extras!!.let { e -> e.keySet().associateWith { e.get(it) } })) as AddToBasketViewModel

    @Test
    fun aListOfOneSwapsItsChoiceAndTheQuantityStaysAtLeastOne() {
        signedInApi()
        val model = model("food-latte")
        // Waits until the options have loaded; soy is then read from that same loaded state.
        val oat = awaitMain { model.checkoutState.value.options.firstOrNull { it.id == "opt-oat" } }
        val soy = model.checkoutState.value.options.first { it.id == "opt-soy" }
        model.onOptionClick(oat)
        // Soy after oat: with one milk at a time, only soy stays chosen.
        model.onOptionClick(soy)
        // Lowering the quantity from one must leave it at one.
        model.decreaseQuantity()
        val chosen = awaitMain { model.checkoutState.value.takeIf { s -> s.options.any { it.amount > 0 } } }
        assertEquals(listOf("opt-soy"), chosen.options.filter { it.amount > 0 }.map { it.id })
        assertEquals(1, chosen.quantity)
        // The server prices the choice: 3.20 + 0.30.
        assertEquals(350, awaitMain { (model.priceState.value as? SuccessResult)?.result?.total })

        // Tapping the chosen milk again clears it, and a state with no milk must still be a valid
        // selection.
        model.onOptionClick(soy)
        assertTrue(awaitMain { model.checkoutState.value.takeIf { s -> s.options.none { it.amount > 0 } } }.selection.isValid)
    }

    @Test
    fun aDishTheMenuLacksIsUnavailableAndNothingIsStored() {
        signedInApi()
        val model = model("food-gone")
        assertTrue(awaitMain { model.checkoutState.value.takeIf { !it.isLoading } }.isUnavailable)
        runBlocking(Dispatchers.IO) { model.submitBasket() }
        assertEquals(LoadingResult, model.priceState.value)
        // No basket may exist for this user at the Green Cafe after the failed submit.
        assertNull(runBlocking(Dispatchers.IO) {
            component.placesDbProvider.get().basketDao().getBasket(component.userIdUseCaseProvider.get().getUserId(), "biz-green-cafe")
        })
    }
}
