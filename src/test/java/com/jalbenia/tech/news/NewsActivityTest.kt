/*
 * Drives the news screen against the local backend in two scenarios: the first waits for an
 * article title, clicks it and keeps the activity intent that the click starts. The second
 * launches that kept intent and waits for the article body, so the intent alone must carry what
 * the details screen needs.
 */
package com.jalbenia.tech.news

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.places.App
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import start.nextStartedActivity

/** A place's news lists its articles from `business/{id}/article`; tapping one opens it in ArticleDetailsActivity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NewsActivityTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Blocks through awaitUntil until one or more nodes carry the text, so a list that is still
     * loading is not an error.
     */
    private fun waitFor(text: String) =
        compose.awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anArticleOfTheNewsOpens() {
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Set inside the first scenario's use block and read after it closes; lateinit fails
        // loudly if no activity was started.
        lateinit var opened: Intent
        ActivityScenario.launch<NewsActivity>(Intent(app, NewsActivity::class.java).putExtra("business_id", "biz-green-cafe")).use { news ->
            waitFor("New beans from Peru")
            compose.onNodeWithText("New beans from Peru").performClick()
            opened = nextStartedActivity()
        }
        ActivityScenario.launch<ArticleDetailsActivity>(opened).use {
            waitFor("Our new single origin has arrived.")
        }
    }
}
