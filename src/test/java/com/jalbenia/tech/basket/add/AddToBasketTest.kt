/*
 * Runs the menu-to-basket flow through the BasketSteps helpers against the fake backend. A
 * signed-in user adds a latte with oat milk twice, and the basket stored in the app's database is
 * then checked line by line. A guest session made with loginAsGuest is sent to AuthActivity
 * instead, the add screen stays open, and no basket is stored.
 */
package com.jalbenia.tech.basket.add

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/**
 * On the menu chosen on the place (its bar names it), a tap on a dish opens BasketActivity; the
 * dish with an option, twice, goes into the basket priced by the backend and the menu's basket
 * button shows its subtotal; a guest is sent to sign-in first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddToBasketTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aLatteWithOatMilkTwiceIsStoredInTheBasket() {
        signedInApi()
        // 2 x (3.20 + 0.40), as the backend prices it.
        compose.addTwice("Oat milk", "£7.20")
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        // Read on the IO dispatcher; the !! fails the test if no basket was stored for this user
        // at the Green Cafe.
        val stored = runBlocking(Dispatchers.IO) {
            component.placesDbProvider.get().basketDao().observeBasket(component.userIdUseCaseProvider.get().getUserId(), "biz-green-cafe")!!
        }
        // The total is in minor units: 720 for £7.20.
        assertEquals(720, stored.basket.total)
        // One line for the latte with amount 2, not two lines of one.
        assertEquals(listOf("food-latte" to 2), stored.items.map { it.item!!.itemId to it.item!!.amount })
        // single() also fails if more than one line was stored.
        assertEquals(listOf("opt-oat"), stored.items.single().options.map { it.optionId })
    }

    @Test
    fun aGuestIsSentToSignInAndNothingIsStored() {
        BackendServer.reset()
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        // Turns the session into a guest one before the menu opens.
        runBlocking(Dispatchers.IO) { component.authRepositoryProvider.get().loginAsGuest() }
        openMenu().use {
            compose.openLatte().use { scenario ->
                compose.awaitUntil { compose.onAllNodes(hasText("Add to basket") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasText("Add to basket")).performClick()
                // Polls with peek, which leaves the intent queued for the check below.
                compose.awaitUntil { var next: Intent? = null; scenario.onActivity { next = shadowOf(it).peekNextStartedActivity() }; next != null }
                scenario.onActivity {
                    assertEquals(AuthActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
                    // A signed-in add finishes the screen, but the guest's add must leave it open.
                    assertFalse(it.isFinishing)
                }
            }
        }
        // Nothing may be stored for the guest at the Green Cafe.
        assertNull(runBlocking(Dispatchers.IO) {
            component.placesDbProvider.get().basketDao().observeBasket(component.userIdUseCaseProvider.get().getUserId(), "biz-green-cafe")
        })
    }
}
