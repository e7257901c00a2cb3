package com.jalbenia.tech.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J09: a push with "parameters" posts a notification whose tap opens the app with the message. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushNotificationTest {
    init {
        BackendServer.start()
    }

    @Test
    fun aPushWithParametersPostsANotificationCarryingTheMessage() {
        val service = Robolectric.buildService(PaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("parameters", """{"action":"Service","type":"Order","id":"order-9"}""").build())

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        val extra = shadowOf(posted.contentIntent).savedIntent.getStringExtra("fcm-message")
        assertTrue(extra, extra!!.contains("order-9"))
    }
}
