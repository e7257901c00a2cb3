package com.jalbenia.tech.places

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolchainTest {
    @Test
    fun appNameResolves() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("Places", context.getString(R.string.app_name))
    }
}
