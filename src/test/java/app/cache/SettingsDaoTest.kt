/*
 * Checks two settings DAOs. User settings are read back per user id, and a second insert for the
 * same user throws while the first row stays. Business settings keep one row per business, and a
 * repeated insert overwrites that row in place.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbUserSettingsEntity
import app.model2.MeasurementSystem
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.model.GeoPoint

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    @Test
    fun settingsAreReadBackPerUserAndASecondInsertForTheSameUserIsRefused() = runBlocking {
        val dao = db.settingsDao()
        // copy() below shows this is a data class, so the later assertEquals on the whole entity
        // compares it field by field, including the null one.
        val ann = DbUserSettingsEntity("ann", true, 51.5, null, false, "GB", MeasurementSystem.Imperial, "GB")
        assertNull(dao.getSettings("ann"))

        dao.insert(ann)
        dao.insert(ann.copy(userId = "bob", measurementSystem = MeasurementSystem.Metric))
        assertEquals(ann, dao.getSettings("ann"))
        assertEquals(MeasurementSystem.Metric, dao.observeSettings("bob").first()?.measurementSystem)

        // insert runs inside its own runBlocking because assertThrows takes a plain lambda, not a
        // suspending one.
        assertThrows(Exception::class.java) { runBlocking { dao.insert(ann.copy(paymentCountryCode = "US")) } }
        // The refused write left the stored country code as GB.
        assertEquals("GB", dao.getSettings("ann")?.paymentCountryCode)
    }

    @Test
    fun businessSettingsAreStoredOncePerBusinessAndUpdatedInPlace() = runBlocking {
        val dao = db.businessSettingsDao()
        // The perk id list holds p1 here; the update below sets it empty and changes the currency
        // and provider.
        val settings = BusinessSettingsEntity("b1", "GBP", 5, "eu", listOf("p1"), 2.5f, GeoPoint.Stripe)
        dao.insert(settings)
        dao.insert(settings.copy(currencyCode = "EUR", paymentProvider = GeoPoint.Beldedor, globalCashbackPerkIds = emptyList()))
        val rows = db.query("SELECT business_id, currency_code, payment_provider, global_cashback_perk_ids FROM business_settings", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}/${c.getString(1)}/${c.getString(2)}/${c.getString(3)}" else null }.toList()
        }
        // One row for b1 remains, carrying the new currency and the provider stored by its enum
        // name; the empty perk list reads back as an empty string.
        assertEquals(listOf("b1/EUR/Beldedor/"), rows)
    }
}
