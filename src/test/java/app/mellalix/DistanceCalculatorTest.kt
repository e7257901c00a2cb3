/*
 * Checks DistanceCalculator.distanceBetween on two points a hundredth of a degree of latitude
 * apart. The meter result must be within 5 m of 1112, and each other unit must equal the meter
 * result times a fixed factor.
 */
package app.mellalix

import app.model2.DistanceUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DistanceCalculatorTest {
    @Test
    fun convertsTheDistanceBetweenTwoPointsToEachUnit() {
        // One hundredth of a degree of latitude is about 1112 m.
        val meters = DistanceCalculator.distanceBetween(DistanceUnit.Meters, 51.50, -0.12, 51.51, -0.12)
        assertEquals(1112.0, meters, 5.0)
        // Comparing with meters times the factor at 1e-6 tests the unit conversion apart from the
        // distance formula. For 1112 m, kilometers come to 1.112.
        assertEquals(meters * 0.001, DistanceCalculator.distanceBetween(DistanceUnit.Kilometers, 51.50, -0.12, 51.51, -0.12), 1e-6)
        assertEquals(meters * 0.000621371192, DistanceCalculator.distanceBetween(DistanceUnit.Miles, 51.50, -0.12, 51.51, -0.12), 1e-6)
        assertEquals(meters * 1.0936132983, DistanceCalculator.distanceBetween(DistanceUnit.Yards, 51.50, -0.12, 51.51, -0.12), 1e-6)
    }
}
