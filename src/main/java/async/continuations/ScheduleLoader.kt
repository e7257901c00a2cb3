/*
 * Loads a business's timeslots for one date through the API client and turns the outcome into an
 * ApiResult. A success is mapped item by item into Timeslot values, while an API error or a caught
 * exception becomes an ErrorResult.
 */
package async.continuations

import app.network.MainApi
import app.network.bodies.TimeslotBody
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import result2.ErrorResult
import result2.SuccessResult
import result2.ApiResult
import timeslot.Timeslot
import java.time.OffsetDateTime

class ScheduleLoader(
    private val client: MainApi
) {

    /**
     * Fetches a place's timeslots of the given date. API errors and thrown exceptions come back as
     * ErrorResult and are not rethrown.
     */
    suspend fun loadSchedule(
        businessId: String,
        date: String
    ): ApiResult {
        val body = TimeslotBody(
            businessId = businessId,
            date = date
        )
        return when (val response = client.createTimeslot(body)) {

            is Success -> {
                // Items that are null, have no available flag, or have a start or end that is
                // missing or not an ISO offset date-time are skipped instead of failing the whole
                // list; for example an item with end "" fails to parse and is dropped. If data or
                // items is null, items stays null.
                val items = response
                    .data
                    ?.items
                    ?.mapNotNull {
                        val available = it?.available ?: return@mapNotNull null
                        val start =
                            runCatching { OffsetDateTime.parse(it?.start ?: "") }
                                .getOrNull() ?: return@mapNotNull null
                        val end = runCatching { OffsetDateTime.parse(it?.end ?: "") }
                            .getOrNull() ?: return@mapNotNull null

                        Timeslot(
                            start = start,
                            end = end,
                            available = available
                        )
                    }

                SuccessResult(items)
            }

            is ApiErrorResponse -> {
                ErrorResult(
                    message = response.message(),
                    resourceError = response.mapResultToModel()
                )
            }

            is ExceptionResult -> {
                ErrorResult(
                    message = response.throwable.message ?: "",
                    resourceError = null
                )
            }
        }
    }
}
