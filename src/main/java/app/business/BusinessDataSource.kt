package app.business

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.cache.places.BusinessRepository
import app.cache.dao.PlaceQueryCallable
import app.business.BusinessRowsFlow as OrderListFlow
import ii.s0_2
import app.flow.BusinessFlow
import app.data.config.ResourceText
import app.review.ui.HeaderUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.business.convert.BusinessMapper
import app.place.aggregate.DbBusinessInfoQueryResult
import app.model2.BusinessData
import kotlinx.coroutines.flow.flow
import network.dto.NetworkReviewDto
import network.dto.Success

class BusinessDataSource(
  private val service: BusinessRepository
) {
  /** The place's store, where an event's details are read from the events table. */
  val localStore: BusinessRepository get() = service

  fun observeBusiness(id: String): OrderListFlow {
    val dao = service.dao
    // One bind argument, filled with the business id below.
    val sql = RoomSQLiteQuery.acquire("SELECT * FROM businesses WHERE business_id =?", 1)
    sql.bindString(1, id)
    // The flow re-queries whenever a listed table changes; a table the query reads but missing
    // here would leave stale data.
    val upstream = s0_2.o(
      CoroutinesRoom.createFlow(
        dao.database,
        true,
        arrayOf(
          "business_settings",
          "cross_ref_business_category",
          "business_categories",
          "cross_ref_business_service",
          "business_services",
          "promos",
          "reviews_db_view",
          "articles",
          "events",
          "review_size",
          "cross_ref_similar_businesses",
          "businesses"
        ),
        PlaceQueryCallable(dao, sql, 5)
      )
    )

    return OrderListFlow(upstream, 2)
  }

  /**
   * Delegates to the repository instead of building its own query.
   */
  fun getBusiness(id: String): BusinessFlow {
    return service.observeBusiness(id)
  }

  /**
   * The place's reviews from `business/{id}/review`, first page (the server's newest first); a
   * failed request gives an empty list.
   */
  fun reviews(id: String): Flow<List<NetworkReviewDto>> = flow {
    val result = service.api.getBusinessReviews(id, 0, REVIEW_PAGE)
    emit((result as? Success)?.data?.reviews ?: emptyList())
  }

  /**
   * The review list's header: [rating], the route's rating as the place page shows it (rounded), with
   * the place's counts of ratings and reviews.
   */
  suspend fun loadHeader(id: String, rating: Double): HeaderUiState {
    val place = (service.api.getBusinessProfile(id) as? Success)?.data
      ?: return HeaderUiState(rating, null, null)
    return HeaderUiState(
      rating,
      place.ratingSignals?.let { ResourceText(2131952826, it.toInt()) },
      place.reviewsCount?.let { ResourceText(2131952827, it) },
    )
  }

  /** The stored place with its settings and relations as they change (null while it is not stored): the select-menu screen's source. */
  fun userFlow(id: String): Flow<BusinessData?> = observeBusiness(id).source.map { row ->
    val info = row as DbBusinessInfoQueryResult?
    info?.business?.let {
      BusinessMapper.toBusinessDetails(it, info.settings, info.categories, info.services, info.promos, info.reviews,
        info.articles, info.events, info.similarBusinesses, info.reviewSize)
    }
  }

  private companion object {
    const val REVIEW_PAGE = 50
  }
}
