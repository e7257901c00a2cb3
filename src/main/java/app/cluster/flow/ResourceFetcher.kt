/*
 * Checks whether a business is available now by taking the repository from the source's y field
 * and passing the business id and time zone to isAvailableNow.
 */
package app.cluster.flow

import app.availability.AvailabilityRepository
import app.model2.BusinessData
import com.google.android.gms.internal.measurement.F1_2

class ResourceFetcher(
    val source: F1_2
) : suspend (BusinessData) -> Any? {

    override suspend operator fun invoke(data: BusinessData): Any? {
        val place = data.business
        val service = source.y as AvailabilityRepository
        val id = place.id
        val timeZone = place.timeZone
        return service.isAvailableNow(id, timeZone)
    }
}
