// Stand-in for the device's attribution-reporting service (the privacy-sandbox ads library's
// MeasurementManager, which is not served and belongs to the device). It reports the measurement
// API as unavailable (status 0) and keeps no registrations.
package app.measurement

import android.net.Uri
import android.view.InputEvent

open class MeasurementService {
    open suspend fun getMeasurementApiStatus(): Int = 0

    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {}

    open suspend fun registerTrigger(trigger: Uri) {}
}
