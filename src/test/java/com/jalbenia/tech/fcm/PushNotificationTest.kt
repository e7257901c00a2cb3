/*
 * Robolectric tests of the Firebase messaging service: each builds the service, hands it a
 * RemoteMessage whose data holds a parameters JSON, and checks what follows. Two tests read the
 * posted notification through the NotificationManager shadow and its PendingIntent's saved intent;
 * one of them launches MainActivity with that intent to see where the tap leads, then sends a
 * store link to check the message is not handled again. The award test logs in, pushes an award id
 * and polls the local database until the award row shows up.
 */
package com.jalbenia.tech.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.jalbenia.tech.places.App
import androidx.test.core.app.ActivityScenario
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.places.MainActivity
import start.StartTest.Companion.awaitMainLooper
import start.StartTest
import start.StartTest.Companion.online
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A push with "parameters" posts a notification whose tap opens the app with the message. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushNotificationTest {
    /**
     * Runs before each test, as JUnit builds a new instance per test method.
     */
    init {
        BackendServer.start()
    }

    @Test
    fun aPushWithParametersPostsANotificationCarryingTheMessage() {
        // create runs the service's onCreate, so it is ready before the message arrives.
        val service = Robolectric.buildService(PaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("parameters", """{"action":"Service","type":"Order","id":"order-9"}""").build())

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single fails if no notification, or more than one, was posted.
        val posted = shadowOf(manager).allNotifications.single()
        // Android 8 and later show a notification only on a channel the app created.
        assertEquals(posted.channelId, manager!!.getNotificationChannel(posted.channelId)?.id)
        // The shadow exposes the intent wrapped in the notification's PendingIntent, which is what
        // a tap would launch.
        val extra = shadowOf(posted.contentIntent).savedIntent.getStringExtra("fcm-message")
        // The extra is also the assertion's message, so a failure shows what was carried.
        assertTrue(extra, extra!!.contains("order-9"))
    }

    @Test
    fun tappingAnOrderPushOpensThatOrdersDetails() {
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        Robolectric.buildService(PaFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("parameters", """{"action":"Order","type":"Order","id":"order-9"}""").build())
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // Launching with the saved intent does what tapping the notification would.
        ActivityScenario.launch<MainActivity>(tap).use {
            awaitMainLooper { shadowOf(app).peekNextStartedActivity() != null }
            // Taking the started intent removes it, so the next wait sees only what the link
            // starts.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(OrderDetailsActivity::class.java.name, started?.component?.className)
            assertEquals("order-9", started!!.getStringExtra("order-id"))
            // The message is taken once: a store link opened afterwards opens the store, not the order again.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://places.example/store/biz-blue-bistro"))
            // Delivered through onNewIntent, as a link reaching an activity that is already open.
            it.onActivity { activity -> InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link) }
            awaitMainLooper { shadowOf(app).peekNextStartedActivity() != null }
            // The link's last path segment arrives as business_id, not as the earlier order.
            assertEquals("biz-blue-bistro", shadowOf(app).nextStartedActivity?.getStringExtra("business_id"))
        }
    }

    @Test
    fun anAwardPushStoresTheUsersAwardsFromTheBackend() {
        BackendServer.reset()
        BackendServer.state.table("awards") += buildJsonObject {
            put("_id", "award-stamp"); put("user", "user-anna"); put("amount", 3); put("merchant", "merchant-green")
            putJsonObject("perk") { put("_id", "perk-stamp"); put("type", "StampCard"); put("name", "Stamps"); put("merchant", "merchant-green")
                putJsonObject("visualisation") { put("title", "Stamps") } }
        }
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        // Signs in first, so the award fetch triggered by the push runs for user-anna, the award's
        // owner.
        runBlocking { component.authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }
        Robolectric.buildService(PaFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("parameters", """{"type":"award","id":"award-stamp"}""").build())

        // Read straight from SQLite, since the service stores the award in the background.
        val db = component.placesDbProvider.get().openHelper.readableDatabase
        val deadline = System.currentTimeMillis() + 30_000
        // Returns null while no row exists for the award id.
        fun amount() = db.query("SELECT amount FROM awards WHERE id = ?", arrayOf("award-stamp")).use { if (it.moveToFirst()) it.getInt(0) else null }
        // Polls every 50 ms for up to 30 seconds; if time runs out the assertion below still runs
        // and fails.
        while (amount() == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // 3 is the amount seeded on the backend above.
        assertEquals(3, amount())
    }
}
