package business.details

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.config.ResourceText
import app.model2.DistanceUnit
import backend.BackendServer
import businessnav.BusinessArgs
import com.jalbenia.tech.business.details.Args
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import model.BusinessLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The place screen's rules: how a phone number is written for dialling, how far away a place reads, who counts as a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessDetailsRulesTest {
    init {
        BackendServer.start()
    }

    private val component = DaggerAppComponent.builder().application(ApplicationProvider.getApplicationContext()).build() as DaggerAppComponent
    private val model = component.createViewModel(BusinessDetailsViewModel::class.java.name,
        SavedStateHandle(mapOf(Args.BUSINESS_UI_MODEL to BusinessArgs("biz-green-cafe", "merchant-green")))) as BusinessDetailsViewModel

    @Test
    fun phoneNumbersDistancesAndGuestsFollowTheScreensRules() = runBlocking {
        // Only an international number is rewritten; one that can't be read is kept as typed.
        assertEquals("+44 20 7000 0001", BusinessDetailsViewModel.normalizePhone(model, "+442070000001"))
        assertEquals("020 7000 0001", BusinessDetailsViewModel.normalizePhone(model, "020 7000 0001"))
        assertEquals("+", BusinessDetailsViewModel.normalizePhone(model, "+"))

        // About 1.9 km (1.2 miles) away: the whole number is kept, in the unit's own text.
        val here = 51.5072 to -0.1276
        val place = BusinessLocation(51.5072 to -0.1)
        assertEquals(ResourceText(2131951693, "1.0"), model.distanceText(DistanceUnit.Miles, here, place))
        assertEquals("1.0 km", model.distanceText(DistanceUnit.Kilometers, here, place)!!.resolve(ApplicationProvider.getApplicationContext()))
        assertNull(model.distanceText(DistanceUnit.Miles, here, null))

        // No session at all counts as a guest.
        assertEquals(true, model.isGuestUser())
    }
}
