package com.jalbenia.tech.places

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's first half: the manifest's App starts, builds its dependencies and creates the alert channel. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startCreatesTheAlertChannel() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.getString(R.string.alert_channel_place))
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
