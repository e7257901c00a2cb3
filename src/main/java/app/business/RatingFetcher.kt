/*
 * Sends a rating and comment for a place through the store's searchPlaces call and maps the
 * result: an error becomes ApiFailure with its message, and a success becomes AwardResponse.
 */
package app.business

import app.cache.places.BusinessRepository
import result.ApiFailure
import response.AwardResponse

class RatingFetcher(
  private val service: BusinessRepository,
) {
  /** The place's store, as the events list pages it (EventsViewModel's repository). */
  val api: BusinessRepository get() = service

  suspend fun lookup(businessId: String, rating: Double, comment: String): Any {
    val result = service.searchPlaces(businessId, rating, comment)
    return when (result) {
      is result2.ErrorResult -> ApiFailure(result.message)
      is result2.SuccessResult -> AwardResponse
    }
  }
}
