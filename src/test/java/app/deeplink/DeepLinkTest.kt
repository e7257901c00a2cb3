package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.util2.LinkFlags
import backend.BackendServer
import com.jalbenia.tech.places.App
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import org.robolectric.Shadows.shadowOf
import com.jalbenia.tech.places.MainActivity
import com.jalbenia.tech.places.MainActivityViewModel
import deeplink.DeepLinkState
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.StartTest.Companion.awaitMainLooper
import start.StartTest
import start.StartTest.Companion.online
import startup.MainScreen

/** A link MainActivity is opened with resolves, through the backend, to where it leads. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeepLinkTest {
    init {
        BackendServer.start()
    }

    @Test
    fun aStoreOrOrderLinkInMainActivitysIntentOpensItsDetails() {
        val app = ApplicationProvider.getApplicationContext<App>()
        online(app)
        StartTest.onboarded(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://places.example/store/103")).setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            lateinit var model: MainActivityViewModel
            scenario.onActivity { model = it.mainViewModel }
            val deepLink = { (model.uiState.value.screen as? MainScreen.Main)?.deepLink }
            assertTrue(awaitMainLooper { deepLink() is DeepLinkState.Resolved })
            // 103 is a business's numeric id, not in the cache yet: it is looked up on the backend.
            assertEquals("biz-green-bakery", ((deepLink() as DeepLinkState.Resolved).result as OpenBusinessDetails).businessId)
            assertEquals(1, BackendServer.requestsTo("business/sid/103").size)
            // The main screen then opens that business's details.
            val started = opened(app)
            assertEquals(BusinessDetailsActivity::class.java.name, started?.component?.className)
            assertEquals("biz-green-bakery", started!!.getStringExtra("business_id"))
        }
        // An order's link opens that order's details.
        ActivityScenario.launch<MainActivity>(Intent(link).setData(Uri.parse("https://places.example/order/15"))).use {
            val started = opened(app)
            assertEquals(OrderDetailsActivity::class.java.name, started?.component?.className)
            assertEquals("15", started!!.getStringExtra("order-id"))
        }
    }

    /** The next activity the app starts, once it starts one. */
    private fun opened(app: App): Intent? {
        awaitMainLooper { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun linkShapes(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        val resolver = DeepLinkResolver(((app as Bh.b_2).a() as DaggerAppComponent).mainApiProvider.get(),
            (app.a() as DaggerAppComponent).businessRepositoryProvider.get())
        suspend fun parse(path: String) = resolver.parseDeepLink("https://places.example$path")
        assertEquals(OpenOrderDetails("15"), parse("/order/15"))
        assertEquals(MagicLogin("t0k"), parse("/magic-login/t0k"))
        // An NFC tag's link opens its business and asks that screen to act on the tap.
        assertEquals("biz-green-cafe", (parse("/nfc?businessId=biz-green-cafe") as OpenBusinessDetails).businessId)
        assertTrue(LinkFlags.isAnimationEnabled)
        assertEquals(NfcLink, parse("/nfc"))
        // A table's QR link: its dynamic data (no destination) and the table number for the business screen.
        assertEquals("biz-green-cafe", (parse("/links/dd-table-4") as GetDynamicData).data.business)
        assertEquals("4", LinkFlags.defaultSubtitle)
        assertEquals(EmptyResult, parse("/x/dynamicData/unknown"))
        assertEquals(EmptyResult, parse("/somewhere/else"))
    }
}
