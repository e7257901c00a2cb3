/*
 * Feeds synthetic NFC intents to the tag-reading code and checks the backend's award table and
 * request log. tagIntent builds an NDEF_DISCOVERED intent from a mock Tag and one text/plain
 * record per payload. tap routes that intent through NfcIntentHandler into an NfcViewModel; two
 * tests instead hand it to MainActivity, at launch or through onNewIntent. Award checks match rows
 * by user id and perk, and request counts on nfc/token and nfc/read show that a tag is read once.
 */
package com.jalbenia.tech.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.nfc.NfcIntentHandler
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import androidx.test.core.app.ActivityScenario
import com.jalbenia.tech.places.MainActivity
import org.junit.Assert.assertTrue
import start.StartTest.Companion.awaitMainLooper
import start.StartTest.Companion.online
import di.DaggerAppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import androidx.test.platform.app.InstrumentationRegistry
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import start.StartTest
import start.awaitUntil
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A tapped places tag reaches NfcViewModel as the NDEF intent carries it; the backend adds the tag's award. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NfcTapTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun newModel() = (ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent)
        .createViewModel(NfcViewModel::class.java.name, SavedStateHandle()) as NfcViewModel

    /**
     * Tag's mock factory is a static method outside the public API, so it is fetched by reflection
     * and invoked with a null receiver. The default id is non-empty; an empty array models a tag
     * without an id.
     */
    private fun tagIntent(vararg payloads: String, id: ByteArray = byteArrayOf(4, 0xe7.toByte(), 0xbe.toByte())): Intent {
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, id, intArrayOf(), arrayOf<Bundle>(), 0L) as Tag
        val message = NdefMessage(payloads.map { NdefRecord.createMime("text/plain", it.toByteArray()) }.toTypedArray())
        return Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(message))
    }

    /**
     * Each call builds a fresh NfcViewModel unless one is passed in, which is how a test taps the
     * same model a second time.
     */
    private fun tap(vararg payloads: String, id: ByteArray = byteArrayOf(4, 0xe7.toByte(), 0xbe.toByte()), model: NfcViewModel = newModel()): NfcViewModel {
        // The handler's message argument is cast to NdefMessage? before it reaches
        // onTagDiscovered.
        NfcIntentHandler { t, m -> model.onTagDiscovered(t, m as NdefMessage?) }.accept(tagIntent(*payloads, id = id))
        return model
    }

    @Test
    fun aTagTappedOntoMainActivityAddsItsAward() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        // setClass turns the tag intent into an explicit launch of MainActivity, so the activity
        // receives it as its starting intent.
        ActivityScenario.launch<MainActivity>(tagIntent("places", "tag-green-counter").setClass(app, MainActivity::class.java)).use {
            // A JSON string element's toString keeps its quotes, hence the quoted user id; the
            // perk is matched as a substring.
            fun awarded() = BackendServer.state.table("awards").any { it["user"].toString() == "\"user-anna\"" && "perk-free-cake" in it["perk"].toString() }
            assertTrue(awaitMainLooper { awarded() })
        }
    }

    @Test
    fun theNfcLinkOpensTheScanSheetWhereATagReadAddsItsAward() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        val nfcLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://places.example/nfc")).setPackage(app.packageName)
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        fun awards() = BackendServer.state.table("awards").count { it["user"].toString() == "\"user-anna\"" && "perk-free-cake" in it["perk"].toString() }
        ActivityScenario.launch<MainActivity>(nfcLink).use { scenario ->
            compose.awaitUntil { shown("Ready to scan") }
            assertTrue(shown("Hold your phone near the tag to scan it"))
            // A tag tapped while the sheet is open (foreground dispatch delivers it to onNewIntent).
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tagIntent("places", "tag-green-counter")) }
            // The read adds the award, says so in the main screen's snackbar and closes the sheet.
            compose.awaitUntil { shown("Your reward is now in your wallet.") }
            compose.awaitUntil { !shown("Ready to scan") }
            assertEquals(1, awards())
        }
        // The sheet opened again with no tap reads nothing: the tag was read once.
        ActivityScenario.launch<MainActivity>(nfcLink).use {
            compose.awaitUntil { shown("Ready to scan") }
            // Gives any late token or read request time to arrive, so that a second read would
            // show up in the counts below.
            Thread.sleep(500)
            // Request counts add up over both launches: one token request and one read, both from
            // the first sheet.
            assertEquals(listOf(1, 1), listOf("nfc/token", "nfc/read").map { BackendServer.requestsTo(it).size })
            assertEquals(1, awards())
        }
    }

    @Test
    fun aPlacesTagAddsItsAward() {
        signedInApi()
        val model = tap("places", "tag-green-counter")
        // takeIf yields null until success is true, so awaitMain waits for the read to finish.
        awaitMain { model.uiFlow.value.takeIf { it.success == true } }
        val award = BackendServer.state.table("awards").single { it["user"].toString() == "\"user-anna\"" && "perk-free-cake" in it["perk"].toString() }
        assertEquals("1", award["amount"].toString())
        // After a successful read the sheet ignores further tags.
        tap("places", "tag-green-counter", model = model)
        // Leaves time for a second read request to reach the backend if the model sent one.
        Thread.sleep(500)
        assertEquals(1, BackendServer.requestsTo("nfc/read").size)
    }

    @Test
    fun aForeignUnknownOrIdlessTagIsRefused() {
        signedInApi()
        // A single record does not form a places tag, so it fails as invalid; the next two taps
        // use the right format but an unlisted tag, then an empty id.
        val foreign = tap("just one record")
        assertEquals("Invalid tag", awaitMain { foreign.uiFlow.value.error })
        val unknown = tap("places", "tag-elsewhere")
        assertEquals("Unknown tag", awaitMain { unknown.uiFlow.value.error })
        val noId = tap("places", "tag-green-counter", id = byteArrayOf())
        assertEquals("Invalid card. Id not found", awaitMain { noId.uiFlow.value.error })
        // None of the refused taps may add a row: the user is expected to hold exactly one award
        // row in the table.
        assertEquals(1, BackendServer.state.table("awards").count { it["user"].toString() == "\"user-anna\"" })
    }
}
