/*
 * Drives the address screens against the fake backend with a shadowed geocoder. One test adds an
 * address from Personal settings through LocationSinglePaneActivity and then edits it. The other
 * saves an address, fills a delivery basket at the Blue Bistro, picks the address through
 * AddressListActivity, and checks that the repricing requests and the sent order carry it.
 * Activities that return a result are run by hand: the started intent is taken from Robolectric's
 * queue, launched for a result, and the result is read back.
 */
package com.jalbenia.tech.address.list.addresses

import android.app.Activity
import android.content.Intent
import android.location.Address
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model2.AddressEntity
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.basket.add.BasketActivity
import com.jalbenia.tech.basket.add.addToBasketIntent
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.util.Locale
import start.StartTest
import start.awaitUntil
import start.nextStartedActivity

/**
 * The user's addresses. Account > Personal settings > Addresses lists them with their
 * details; Add address and Edit open the update-address form. At a delivery checkout the Delivery
 * address row opens AddressListActivity, which hands the tapped address back to checkout; with a
 * delivery option chosen, Order and pay sends the order with that address.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddressListTest {
    /**
     * Started in the constructor, so the server is up before any rule or test of the instance
     * runs.
     */
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.a() as DaggerAppComponent
    /**
     * Returns false instead of failing when nothing matches, so it can be polled in awaitUntil.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Its first address line and its coordinates 51.5 and -0.12 are what the last assertions
     * expect in the order's deliveryAddress and deliveryLocation.
     */
    private val mainSt = AddressEntity(listOf("10 Main St, London, AB1 2CD"), "10", "Main St", "", "", "London", "AB1 2CD", "", "", "", "GB", 51.5, -0.12)

    /** Runs the location pane the list started until it closes with its result. */
    private fun inPane(steps: () -> Unit) {
        // The pane is the activity the address screen has just started, launched for a result so
        // its outcome can be read.
        ActivityScenario.launchActivityForResult<LocationSinglePaneActivity>(nextStartedActivity()).use { pane ->
            steps()
            // This Continue closes the pane; steps that also tap Continue, as the adding steps do,
            // have first moved the pane on to its details form.
            compose.onNodeWithText("Continue").performClick()
            // runCatching turns a failed read of the result into null; the finished pane's code
            // must then be RESULT_OK.
            assertEquals(Activity.RESULT_OK, awaitMain { runCatching { pane.result }.getOrNull() }.resultCode)
        }
    }

    @Test
    fun settingsAddressesAddsListsAndEditsAnAddress() {
        val settings = StartTest.openPersonalSettingsAsAnna(app, compose)
        // The shadowed geocoder is given this single address to return. Its parts are what the
        // list later shows as "✓ 10, Main St, London AB1 2CD".
        shadowOf(component.locationRepositoryProvider.get().geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "10 Main St, London, AB1 2CD"); subThoroughfare = "10"; thoroughfare = "Main St"
            locality = "London"; postalCode = "AB1 2CD"; countryCode = "GB"; latitude = 51.5; longitude = -0.12
        }))
        ActivityScenario.launch<PersonalSettingsActivity>(settings).use {
            compose.onNodeWithText("Addresses").performClick()
            compose.onNodeWithText("Add address").performClick()
            inPane {
                compose.onNodeWithText("Search for an address").performTextInput("Main St")
                compose.awaitUntil { hasText("10 Main St") }
                compose.onNodeWithText("10 Main St").performClick()
                compose.onNodeWithText("Continue").performClick()
                compose.onNodeWithText("Flat, suite or floor").performTextInput("Flat 2")
                compose.onNodeWithText("Instructions for the courier").performTextInput("Ring twice")
            }
            // The first line joins number, street, town and postcode; the second joins the flat
            // and the courier note.
            compose.awaitUntil { hasText("✓ 10, Main St, London AB1 2CD") && hasText("Flat 2, Ring twice") }

            compose.onAllNodesWithText("Edit").onFirst().performClick()
            inPane {
                compose.awaitUntil { hasText("Ring twice") }
                // Only the courier note changes, so the expected line still begins with "Flat 2".
                compose.onNodeWithText("Ring twice").performTextReplacement("Leave at the door")
            }
            compose.awaitUntil { hasText("Flat 2, Leave at the door") }
        }
    }

    @Test
    fun checkoutsDeliveryAddressRowPicksTheAddressTheOrderIsPricedFor() {
        signedInApi()
        // Saved straight into the store with "Rose Court" among its details, which checkout must
        // show once this address is picked.
        runBlocking { component.addressStoreProvider.get().saveAddress(mainSt, "Flat 2", "", "Rose Court", null) }
        // A delivery order at the Blue Bistro, as ScreenUtils.openBasketActivity opens the basket for its risotto.
        val bistro = addToBasketIntent("food-risotto").putExtra("arg-business-id", "biz-blue-bistro").putExtra("arg-merchant-id", "merchant-blue")
            .putExtra("arg-menu-id", "menu-blue-dinner").putExtra("arg-order-fun", "delivery").putExtra("arg-category-id", "mcat-mains")
        // First launch, with a dish id: the add screen puts the risotto in the basket and then
        // finishes.
        ActivityScenario.launch<BasketActivity>(bistro).use { add ->
            compose.awaitUntil { compose.onAllNodes(withText("Add to basket") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(withText("Add to basket")).performClick()
            compose.awaitUntil { var closing = false; add.onActivity { closing = it.isFinishing }; closing }
        }
        // removeExtra changes bistro itself; without the dish id, the same activity opens the
        // basket for checkout.
        ActivityScenario.launch<BasketActivity>(bistro.apply { removeExtra("arg-food-id") }).use { checkout ->
            compose.awaitUntil { compose.onAllNodes(withText("Place order") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Place order").performClick()
            compose.awaitUntil { hasText("Delivery address") }
            compose.onNodeWithText("Delivery address").performClick()
            lateinit var started: Intent
            // The address row starts AddressListActivity for a result; its intent is taken from
            // the checkout's own shadow so it can be launched and later answered.
            checkout.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            val result = ActivityScenario.launchActivityForResult<AddressListActivity>(started).use { list ->
                compose.awaitUntil { hasText("✓ 10, Main St, London AB1 2CD") }
                compose.onNodeWithText("✓ 10, Main St, London AB1 2CD").performClick()
                // Tapping the address finishes the list; awaitMain yields its result once a read
                // succeeds.
                awaitMain { runCatching { list.result }.getOrNull() }
            }
            // receiveResult delivers the list's code and data to checkout against the same intent,
            // as a real return would.
            checkout.onActivity { shadowOf(it).receiveResult(started, result.resultCode, result.resultData) }
            // Checkout shows the picked address's details and prices the order for its location.
            val pricedAt = { BackendServer.requestsTo("basket").map { Json.parseToJsonElement(it.body).jsonObject["deliveryLocation"].toString() } }
            compose.awaitUntil { hasText("Rose Court") && """{"lat":51.5,"lng":-0.12}""" in pricedAt() }
            // The delivery option and a phone number, then Order and pay: the order is sent with the address.
            compose.onNode(hasScrollAction()).performScrollToNode(withText("Meet at the door"))
            compose.onNodeWithText("Meet at the door").performClick()
            // Like the delivery option, the phone field and the pay button lie further down and
            // are scrolled into view before use.
            compose.onNode(hasScrollAction()).performScrollToNode(withText("Phone number"))
            compose.onNodeWithText("Phone number").performTextInput("07700 900123")
            compose.onNode(hasScrollAction()).performScrollToNode(withText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            compose.awaitUntil { BackendServer.requestsTo("order").isNotEmpty() }
            val sent = Json.parseToJsonElement(BackendServer.requestsTo("order").last().body).jsonObject
            val order = sent["basketBody"]!!.jsonObject
            // The order's basketBody carries the picked address: its coordinates as a JSON object
            // and its first address line, joined with a slash into one comparable string.
            assertEquals("""{"lat":51.5,"lng":-0.12}/"10 Main St, London, AB1 2CD"""", "${order["deliveryLocation"]}/${order["deliveryAddress"]}")
            // The courier's note names the chosen delivery option.
            assertEquals(""""Meet at the door"""", sent["deliveryAddress"].toString())
        }
    }
}
