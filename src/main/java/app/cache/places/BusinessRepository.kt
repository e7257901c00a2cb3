/*
 * Fetches businesses and reviews from BusinessApi, writes them into the Room cache and reads
 * single columns of cached businesses back for callers. Network methods map Success,
 * ApiErrorResponse and ExceptionResult into SuccessResult or ErrorResult. On success they hand
 * response data to the save methods. Each of saveBusinesses, saveBusinessDetails and
 * saveBusinessBatch writes its rows in a transaction and then calls insertMissingBusinesses, which
 * rebuilds availability items only for businesses already stored. That makes the
 * insert-then-refresh order required. Reads bind the id into a RoomSQLiteQuery and run it through
 * PlaceQueryCallable, casting the result to the expected column type.
 */
package app.cache.places

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.withTransaction
import app.availability.AvailabilityRepository
import app.business.convert.BusinessMapper
import app.cache.dao.BusinessRelationDao
import app.cache.dao.PlaceQueryCallable
import app.cache.entities.CardOwner
import app.cache.entities.CrossRefBusinessCategory
import app.cache.entities.CrossRefBusinessService
import app.cache.entities.CrossRefPagedBusinesses
import app.cache.entities.CrossRefSimilarBusiness
import app.cache.entities.DbReviewEntity
import app.cache.entities.FilterOptionEntity
import app.config.ConfigUtils
import app.filter.FilterRepository
import app.filters.BusinessFilters
import app.filters.FeatureType
import app.filters.FilterType
import app.filters.SearchBusinessesParams
import app.filters.ext.isFilterActive
import app.flow.BusinessFlow
import app.main.AppConfig
import app.main.ConfigHolder
import app.model.OrderType
import app.model2.AvailabilityType
import app.model2.BusinessLocationAndCategories
import app.model2.BusinessMedia
import app.network.BusinessApi
import app.network.bodies.BusinessReviewBody
import app.network.bodies.FindBusinessBody
import app.network.bodies.Filters
import app.network.bodies.Location2
import app.network.bodies.Page
import app.network.bodies.SearchBusinessBody
import network.dto.ApiErrorResponse
import network.dto.BusinessResponse
import network.dto.ExceptionResult
import app.network.dto.NetworkResult
import network.dto.NetworkReviewDto
import app.network.dto.SearchResponse
import app.network.dto.businesses
import app.cache.entities.price
import network.dto.Success
import app.place.aggregate.DbBusinessLocationAndCategories
import app.sort.SortOrder
import app.ui.compose4.ComposeUiUtils
import app.user.UserMapper
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

/**
 * Holds no mutable state of its own; all shared state lives in the databases reached through dao,
 * searchFilters.serviceDao and config.database.
 */
class BusinessRepository(
   val db: PlacesDb,
   val api: BusinessApi,
   val dao: BusinessRelationDao,
   val geoClient: ConfigHolder,
   val searchFilters: FilterRepository,
   val preferences: NoteRecord,
   val config : AvailabilityRepository,
) {

   /**
    * Posts a review with the given rating and text, then caches the returned review for
    * businessId; the result carries only success or the error message.
    */
   suspend fun searchPlaces(
      businessId: String,
      rating: Double,
      text: String,
   ) : ApiResult {
      // The review is cached with singleFetch false and a null total count, so replaceReviewSize
      // receives no new review total here.
      return when (val response = api.postBusinessReview(businessId, BusinessReviewBody(rating = rating, text = text))) {
         is Success -> {
            // A Success with null data skips caching and still returns SuccessResult(Unit).
            try {
            response.data?.let { review ->
               cacheReviews(
                  false,
                  businessId,
                  listOf(review),
                  null
               )
            }
            } catch (e: CancellationException) {
               // Rethrown so coroutine cancellation keeps propagating instead of being reported as
               // an ErrorResult.
               throw e
            } catch (e: Exception) {
               // A failure while caching (cacheReviews prints and rethrows) becomes an
               // ErrorResult, even though the review was already posted remotely.
               return ErrorResult(e.message ?: "")
            }
            SuccessResult(Unit)
         }

         is ExceptionResult -> {
            // A throwable without a message yields an ErrorResult with an empty message.
            ErrorResult(response.throwable.message ?: "")
         }

         is ApiErrorResponse -> ErrorResult(response.errorMessage(), response.mapResultToModel())
      }
   }

   /**
    * Returns a BusinessFlow over a Room flow that re-runs the bound query each time the businesses
    * table is invalidated; isBusinessOpen reads its first emission.
    */
   fun observeBusiness(id: String): BusinessFlow {
      // The single placeholder is bound before the statement is handed to PlaceQueryCallable.
      val stmt = RoomSQLiteQuery.acquire("SELECT * FROM businesses WHERE business_id =?", 1)
      stmt.bindString(1, id)

      // Generate a Flow that emits the Business whenever its data changes
      return BusinessFlow(
         CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("businesses"),
            PlaceQueryCallable(dao, stmt, 6)
         ),
         7
      )
   }

   // Fetches business details from API and maps to a domain model for UI.
   suspend fun getBusinessDetails(
      businessId: String,
   ): ApiResult {
      // The response is saved first, which also refreshes availability for it, and then mapped
      // again separately for the returned details.
      return when (val apiResult = this.api.getBusinessProfile(businessId)) {
         is Success -> {
            // Null data saves nothing, and the method then returns SuccessResult(null).
            apiResult.data?.let { response ->
               saveBusinesses(listOf(response))
            }
            // Map and return the business if found
            val business = apiResult.data?.let { response ->
               BusinessMapper.toBusinessOwner(response)
            }
            // Details are built from the owner alone, with every related list empty and both
            // nullable arguments null.
            val businessDetails = business?.let {
               BusinessMapper.toBusinessDetails(
                  it,
                  null,
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  null
               )
            }
            // Callers must accept a null payload, which happens when data is null or
            // toBusinessOwner returns null.
            SuccessResult(businessDetails)
         }

         is ExceptionResult -> {
            ErrorResult(apiResult.throwable.message ?: "")
         }

         is ApiErrorResponse -> ErrorResult(apiResult.errorMessage(), apiResult.mapResultToModel())
      }
   }

   /**
    * Same flow as getBusinessDetails, but the profile is looked up by the integer sid that
    * getBusinessSid reads from the cache.
    */
   suspend fun fetchBusinessById(businessId: Int) : ApiResult{
      return when (val apiResult = this.api.getBusinessBySid(businessId)) {
         is Success -> {
            // Saving happens before mapping, so the cached row exists even when the mapping for
            // the result returns null.
            apiResult.data?.let { response ->
               saveBusinesses(listOf(response))
            }

            // Map and return the business if found
            val business = apiResult.data?.let { response ->
               BusinessMapper.toBusinessOwner(response)
            }
            val businessDetails = business?.let {
               BusinessMapper.toBusinessDetails(
                  it,
                  null,
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  emptyList(),
                  null
               )
            }
            SuccessResult(businessDetails)
         }

         is ExceptionResult -> {
            ErrorResult(apiResult.throwable.message ?: "")
         }

         is ApiErrorResponse -> ErrorResult(apiResult.errorMessage(), apiResult.mapResultToModel())
      }
   }

   /**
    * Fetches one page of reviews for businessId and caches them with the server total; limit and
    * offset are passed through as given, nulls included.
    */
   suspend fun fetchSearchPage(
      businessId: String,
      limit: Int?,
      offset: Int?
   ) : ApiResult {
      return when (val result = api.getBusinessReviews(businessId, offset, limit)) {
         is Success -> {
            try {
            result.data?.let { response ->
               val totalCount = response.metadata?.total ?: 0
               cacheReviews(
                  singleFetch = false,
                  businessId = businessId,
                  reviews = response.reviews ?: emptyList(),
                  totalCount = totalCount
               )
            }
            } catch (e: CancellationException) {
               // Cancellation is rethrown so the caller's coroutine stops; any other caching
               // failure returns an ErrorResult.
               throw e
            } catch (e: Exception) {
               return ErrorResult(e.message ?: "")
            }
            SuccessResult(Unit)
         }
         is ApiErrorResponse -> ErrorResult(result.errorMessage(), result.mapResultToModel())
         is ExceptionResult -> ErrorResult(result.throwable.message ?: "")
      }
   }

   // Fetches businesses based on filters and saves them to the database.
   suspend fun fetchNearbyFiltered(
      businessId: String,
      categoryIds: List<String>?,
      lat: Double,
      lng: Double,
      maxDistance: Double,
      limit: Int
   ) : ApiResult{
      // The location is sent as a two-element list in latitude, longitude order, with a fixed
      // third argument of 0 and the caller's categories and limit.
      val body = FindBusinessBody(
         listOf(lat, lng),
         maxDistance,
         0,
         categoryIds,
         limit
      )

      // The current business is filtered out before saving, so it never links to itself: results
      // A, B and businessId save only A and B as similar.
      return when (val result = api.findBusinesses(body)) {
         is Success -> {
            // Save businesses, excluding current, to the database
            result.data?.let { response ->
               saveBusinessBatch(businessId, response.filterTo(ArrayList()) { it.id != businessId })
            }

            // The found businesses are not returned; callers read them back from the cache.
            SuccessResult(null)
         }
         is ApiErrorResponse -> ErrorResult(result.errorMessage(), result.mapResultToModel())
         is ExceptionResult -> ErrorResult(result.throwable.message ?: "")
      }
   }

   // Retrieves a comma-separated list of article media links as a list of strings.
   suspend fun getArticleMediaLinks(articleId: String): List<String> {
      val sql = "SELECT media_links FROM articles WHERE id =?"
      val stmt = RoomSQLiteQuery.acquire(sql, 1)
      stmt.bindString(1, articleId)
      val cancellationSignal = CancellationSignal()

      // Only the first row is used and split on commas, so "a,b" becomes ["a", "b"]; a missing row
      // or null column gives an empty list.
      return (CoroutinesRoom.execute(dao.db, false, cancellationSignal, PlaceQueryCallable(dao, stmt, 12)) as List<String?>)
         .firstOrNull()?.split(",")
         ?: listOf()
   }

   // Retrieves a list of BusinessMedia objects from stored JSON blob.
   suspend fun getBusinessMedia(businessId: String): List<BusinessMedia> {
      // Query and JSON decoding sit inside one runCatching, so a missing row, a null column or
      // malformed JSON all yield an empty list.
      return runCatching {
         val sql = "SELECT media FROM businesses WHERE business_id =?"
         val stmt = RoomSQLiteQuery.acquire(sql, 1)
         stmt.bindString(1, businessId)
         val cancellation = CancellationSignal()

         (CoroutinesRoom.execute(
            dao.db, false, cancellation, PlaceQueryCallable(dao, stmt, 11)
         ) as String?)?.let { json ->
            Json.decodeFromString<List<BusinessMedia>>(
               json
            )
         }
      }.getOrNull() ?: emptyList()
   }

   suspend fun getBusinessSid(businessId: String): Int {
      val sql = "SELECT sid FROM businesses WHERE business_id =?"
      val stmt = RoomSQLiteQuery.acquire(sql, 1)
      stmt.bindString(1, businessId)
      val cancellation = CancellationSignal()

      // A business that is not cached, or has a null sid, reads as 0.
      return (CoroutinesRoom.execute(
        dao.db, false, cancellation, PlaceQueryCallable(dao, stmt, 4)
      ) as Int?) ?: 0

   }

   suspend fun getCurrencyCode(businessId: String): String {
      val sql = "SELECT currency_code FROM businesses WHERE business_id =?"
      val stmt = RoomSQLiteQuery.acquire(sql, 1).also {
         it.bindString(1, businessId)
      }

      val cancellation = CancellationSignal()
      // A missing row or null currency_code returns an empty string.
      return (CoroutinesRoom.execute(
        dao.db, false, cancellation, PlaceQueryCallable(dao, stmt, 1)
      ) as String?) ?: ""
   }

   // Checks if a business is open based on ordering_paused.
   suspend fun isBusinessOpen(businessId: String): Boolean {
      // A missing business counts as closed; otherwise the business is open exactly when
      // ordering_paused is false.
      return observeBusiness(id = businessId).first()?.let { !it.orderingPaused } ?: false
   }

   // Gets a BusinessLocationAndCategories object by combining categories and coordinates.
   suspend fun getBusinessLocation(businessId: String) : BusinessLocationAndCategories? {
      val stmt : RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT categories, location_coordinates FROM businesses WHERE business_id =?", 1).also {
         it.bindString(1, businessId)
      }
      val cancellation: CancellationSignal
            = CancellationSignal()

      // Retrieve the raw query result from the database
      val dbBusinessLocationAndCategories : DbBusinessLocationAndCategories = CoroutinesRoom.execute(
         dao.db, false, cancellation, PlaceQueryCallable(dao, stmt, 9)
      ) as DbBusinessLocationAndCategories? ?: return null

      // Coordinates are stored as a list, with latitude first and longitude last.
      val coordinates: List<Double> = dbBusinessLocationAndCategories.coordinates

      // Anything but exactly two values is treated as having no location: [48.1, 11.5] passes,
      // while an empty or three-element list returns null.
      if (coordinates.size != 2) return null

      return BusinessLocationAndCategories(
         latitude = coordinates.first(),
         longitude = coordinates.last(),
         categories = dbBusinessLocationAndCategories.categories
      )
   }

   // Retrieves and returns a ZoneId for a business's timezone from the database.
   suspend fun getBusinessTimeZone(businessId: String): ZoneId {
      val sql = "SELECT timezone FROM businesses WHERE business_id =?"
      val stmt : RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)

      stmt.bindString(1, businessId)

      val cancellation = CancellationSignal()

      val timezone = (CoroutinesRoom.execute(
        dao.db, false, cancellation, PlaceQueryCallable(dao, stmt, 10)
      ) as String?).orEmpty()

      // A null or empty timezone falls back to the system default zone; a non-empty but unknown id
      // makes ZoneId.of throw.
      return ZoneId.of(timezone.ifEmpty { ZoneId.systemDefault().id })
   }

   /**
    * Builds a search body, calls the API and, for the first two FeatureType ordinals with
    * applyLocation set, caches the results; the raw network result is returned either way.
    */
   suspend fun searchBusinessesRemote(
      featureType: FeatureType,
      latLng: Pair<Double, Double>,
      sortOrder: SortOrder,
      f: BusinessFilters,
      selectedCategoryIds: List<String>?,
      maxDistance: Int,
      limit: Int,
      applyLocation: Boolean,
      searchText: String? = null,
      orderType: OrderType? = null,
   ): NetworkResult<SearchResponse> {
      // Collect the dietary and service filter ids into one list
      val appConfig = AppConfig.current
      // Dietary ids come before service ids in the combined list, and an empty combination is sent
      // as null.
      val allServiceIds = ArrayList<String>()
      f.dietaryIds?.forEach { allServiceIds.add(it) }
      f.serviceIds?.forEach { allServiceIds.add(it) }

      val shouldUseDistance = ConfigUtils.shouldUseDistance(appConfig)

      // In the distance branch the page limit is fixed at 50, sorting is "DISTANCE", and latLng,
      // sortOrder, maxDistance and limit are not used.
      val body = if (shouldUseDistance) {
          val page = Page(limit = 50, categories = null)
          val filters = Filters(
              merchantId = appConfig.merchantId
          )
          // This body is built only to copy its location and maxDistance, taken from the
          // SearchBusinessBody defaults, into the real body below.
          val base = SearchBusinessBody(
             sortBy = "DISTANCE",
             page = page,
             filters = filters
          )
         SearchBusinessBody(
             location = base.location,
             sortBy = "DISTANCE",
             maxDistance = base.maxDistance,
             page = Page(
                 limit = 50,
                 categories = selectedCategoryIds
             ),
             filters = Filters(
                name = searchText?.ifEmpty { null },
                merchantId = filters.merchantId,
                approved = filters.approved,
                 prices = f.prices,
                 serviceIds = allServiceIds.ifEmpty { null },
                 categoryIds = f.categoryIds,
                 orderFunctions = orderType?.let { listOf(it.value) },
                 isActive = null
             ),
             categories = null
         )
      }else{
         // The location branch sends the caller's coordinates, sort order, distance and limit,
         // forces approved to true and sends empty category ids as null.
         SearchBusinessBody(
            location = Location2(latLng.first, latLng.second),
            sortBy = sortOrder.value,
            maxDistance = maxDistance,
            page = Page(
               limit = limit,
               categories = selectedCategoryIds
            ),
            filters = Filters(
               name = searchText?.ifEmpty { null },
               approved = true,
               prices = f.prices,
               serviceIds = allServiceIds.ifEmpty { null },
               categoryIds = f.categoryIds?.takeIf { it.isNotEmpty() },
               orderFunctions = orderType?.let { listOf(it.value) },
            )
         )
      }
      // Make API call with search parameters
      val result = api.searchBusinesses(body)

      // Handle API result
      if (result is Success) {
         // Extract businesses if not null
         val data : SearchResponse? = result.data
         val businesses = data?.businesses

         // Save businesses for the first two feature types only
         if (
            applyLocation && businesses != null &&
            (featureType.ordinal == 0 || featureType.ordinal == 1)
         ) {
            // The filter state decides isObserved for the saved page, so saveBusinessDetails can
            // tell a filtered result set from an unfiltered one.
            val isFilterActive = f.isFilterActive()
            businesses.let { list ->
               saveBusinessDetails(
                  featureType = featureType,
                  latLng = latLng,
                  apiBusinesses = list,
                  isObserved = isFilterActive
               )
            }
         }
      }
      // Saving errors propagate to the caller, but a non-Success result is returned without
      // touching the cache.
      return result
   }

   // Refreshes cached media for every business that is already stored.
   suspend fun insertMissingBusinesses(apiBusinesses: List<BusinessResponse>) {
      // For each given business that already has a row in businesses, rebuilds its availability
      // items from workingHours and replaces that business's stored items.
      for (b in apiBusinesses) {
         // Check if the business is in the database
         val stmt = RoomSQLiteQuery.acquire("SELECT (business_id) FROM businesses WHERE business_id =?", 1)
         stmt.bindString(1, b.id)
         val businessDb = dao.db
         // The lookup uses the blocking query helper, which Room allows only outside a suspending
         // transaction; this assertion checks that.
         businessDb.assertNotSuspendingTransaction()
         val cursor = query(businessDb, stmt, false)
         val count = try {
            // The row holds the id itself (text), so a row found counts as one stored business.
            if (cursor.moveToFirst()) 1 else 0
         } finally {
            cursor.close()
            stmt.release()
         }

         // Businesses that are not stored are skipped, which is why every save method inserts its
         // rows before calling this.
         if (count > 0) {
            val media = b.workingHours ?: emptyList()
            val businessId = b.id
            val availability = config
            // Item building runs under withContext, and the replacement then runs in its own
            // transaction on the availability database.
            val items = withContext(fi.M_2.b) {
               preferences.buildMediaItems(media, AvailabilityType.Business, businessId)
            }
            val availabilityDao = availability.database
            // Old items for this parent id are replaced, so a null workingHours list stores an
            // empty set of items.
            availabilityDao.db.withTransaction {
               app.cache.dao.AvailabilityDao.replaceForParent(availabilityDao, businessId, items)
            }
         }
      }
   }

   /**
    * Converts network reviews into entities and users, then stores them with the new total in one
    * transaction, so reviews, users and count change together.
    */
   suspend fun cacheReviews(
      singleFetch: Boolean,
      businessId: String,
      reviews: List<NetworkReviewDto>,
      totalCount: Int?,
      ) {
      try {
         // Missing fields get defaults: no user gives an empty userId, showForPlace defaults to
         // true and rating to 0.0.
         val newReviews = reviews.map { review ->
            DbReviewEntity(
               id = review.id,
               businessId = review.businessId,
               userId = review.user?.id ?: "",
               text = review.text ?: "",
               showForPlace = review.showForPlace ?: true,
               rating = review.rating ?: 0.0,
               createdAt = review.createdAt ?: "",
               updatedAt = review.updatedAt ?: ""
            )
         }
         // Users are collected only where UserMapper returns one, so a review can be stored
         // without its user row.
         val users = reviews.mapNotNull { review ->
            UserMapper.toUserModel(review.user)
         }
         // All review writes share this transaction, so a failure leaves the reviews and count
         // unchanged.
         dao.db.withTransaction {
            dao.replaceReviewSize(
               singleFetch = singleFetch,
               businessId = businessId,
               newTotalCount = totalCount,
               newReviews = newReviews,
               users = users
            )
         }
      } catch (e: Exception) {
         // Failures are printed and rethrown, so callers such as searchPlaces report an error.
         e.printStackTrace()
         // The exception is rethrown after logging, so the caller decides how to report it.
         throw e
      }

   }

   /**
    * Runs searchBusinessesRemote with the sort, filters and distance from params and no selected
    * categories, keeping only whether the call succeeded.
    */
   suspend fun searchRemote(
      featureType: FeatureType,
      latLng: Pair<Double, Double>,
      f: SearchBusinessesParams,
      limit: Int,
      applyLocation: Boolean,
   ): ApiResult {
      return when (
         val response =
            searchBusinessesRemote(
               featureType = featureType,
               latLng = latLng,
               sortOrder = f.sortBy,
               f = f.filters,
               selectedCategoryIds = null,
               maxDistance = f.maxDistance,
               applyLocation = applyLocation,
               limit = limit,
            )
      ) {
         is Success -> {
            // Search data is reached only through the cache written by searchBusinessesRemote.
            SuccessResult(null)
         }
         is ApiErrorResponse -> {
            ErrorResult(response.errorMessage(), response.mapResultToModel())
         }
         is ExceptionResult -> {
            ErrorResult(response.throwable.message ?: "")
         }
      }
   }

   /**
    * Inserts the mapped businesses in one transaction, then refreshes availability for them;
    * businesses the mapper drops are left out of the insert.
    */
   suspend fun saveBusinesses(apiBusinesses: List<BusinessResponse>) {
      // Map each raw business to the cached entity
      val entities: List<CardOwner> =
         apiBusinesses.mapNotNull { b: BusinessResponse ->
            BusinessMapper.toBusinessOwner(b)
         }

      dao.db.withTransaction {
         dao.insertBusinessRecords(entities)
      }

      // This must run after the insert, because insertMissingBusinesses only touches businesses
      // that already have a row.
      insertMissingBusinesses(apiBusinesses)
   }

   /**
    * Persists a batch of businesses and their associations in a single transaction.
    *
    * This includes:
    * - Storing businesses as [CardOwner] entities.
    * - Linking businesses to their categories and services.
    * - Building [FilterOptionEntity] values from business prices, services and categories.
    */
   suspend fun saveBusinessDetails(
      featureType: FeatureType,
      latLng: Pair<Double, Double>,
      apiBusinesses: List<BusinessResponse>,
      isObserved: Boolean,
   ) {
      // Owners may be fewer than apiBusinesses when the mapper returns null, but the
      // cross-reference lists below are built from every response.
      val businessOwners : List<CardOwner> = apiBusinesses.mapNotNull { it ->
            BusinessMapper.toBusinessOwner(it)
         }
      // Null category and service ids are dropped, and each remaining id gives one business-to-id
      // link.
      val categories : List<CrossRefBusinessCategory> = apiBusinesses.map { business ->
            (business.categories ?: emptyList()).filterNotNull().map { category ->
               CrossRefBusinessCategory(business.id, category)
            }
         }.flatten()
      val services : List<CrossRefBusinessService> = apiBusinesses.map { business ->
            (business.services ?: emptyList()).filterNotNull().map { service ->
               CrossRefBusinessService(business.id, service)
            }
         }.flatten()
      val coordinates = ComposeUiUtils.formatCoordinates(latLng)

      // One filter option per key: open-now, prices, services or dietary, and categories
      val filterOptionMap = HashMap<String, FilterOptionEntity>()
      // The open-now option is always added first, so every saved page has at least one filter
      // option.
      FilterRepository.addIfAbsent(
         filterOptionMap,
         FilterOptionEntity(featureType, FilterType.OpenNow, "open-now", coordinates)
      )
      for (owner in businessOwners) {
         val price = owner.price
         // A price of -1 passes null to addIfAbsent instead of an entity; any other price adds its
         // string, for example price 2 adds option "2" once.
         FilterRepository.addIfAbsent(
            filterOptionMap,
            if (price != -1) {
               FilterOptionEntity(featureType, FilterType.Prices, price.toString(), coordinates)
            } else {
               null
            }
         )
         for (id in owner.services) {
            // Services already in the map skip the database lookup, so each distinct id is queried
            // at most once per call.
            if (!filterOptionMap.containsKey(id)) {
               // Look up whether the service is a dietary one
               val serviceDao = searchFilters.serviceDao
               val serviceStmt = RoomSQLiteQuery.acquire("SELECT is_dietary FROM business_services WHERE id =?", 1)
               serviceStmt.bindString(1, id)
               val serviceDb = serviceDao.database
               // A blocking cursor is used here, so this must not run inside a suspending
               // transaction.
               serviceDb.assertNotSuspendingTransaction()
               val cursor = query(serviceDb, serviceStmt, false)
               val isDietary: Boolean? = try {
                  if (cursor.moveToFirst()) {
                     // Any non-zero is_dietary counts as true, and a null column as unknown.
                     val value: Int? = if (cursor.isNull(0)) null else cursor.getInt(0)
                     value?.let { it != 0 }
                  } else {
                     null
                  }
               } finally {
                  cursor.close()
                  serviceStmt.release()
               }

               // A service with no row or a null flag is filed under Services; only a non-zero
               // flag selects Dietary.
               val filterType =
                  if (isDietary ?: false) FilterType.Dietary else FilterType.Services

               FilterRepository.addIfAbsent(
                  filterOptionMap,
                  FilterOptionEntity(featureType, filterType, id, coordinates)
               )
            }
         }
         // Category options share the same map as services and prices.
         for (category in owner.categories) {
            // Add category filter to map if not already present
            if (!filterOptionMap.containsKey(category)) {
               FilterRepository.addIfAbsent(
                  filterOptionMap,
                  FilterOptionEntity(featureType, FilterType.Categories, category, coordinates)
               )
            }
         }
      }

      val filterOptionEntities = filterOptionMap.values.toList()

      // One page entry is written for each response, keyed by the formatted coordinates and the
      // feature type.
      val pagedBusinesses : List<CrossRefPagedBusinesses> = apiBusinesses.map { business ->
         CrossRefPagedBusinesses(0L, ComposeUiUtils.formatCoordinates(latLng), featureType, business.id)
      }

      // Owners, links, page entries and filter options are written together so the cached page
      // never holds part of a batch.
      dao.db.withTransaction {
         dao.saveBusinessDetails(
            featureType,
            latLng,
            businessOwners,
            categories,
            services,
            pagedBusinesses,
            filterOptionEntities,
            isObserved
         )
      }

      // This runs after the transaction so the businesses inserted there get their availability
      // items.
      insertMissingBusinesses(apiBusinesses)
   }

   /**
    * Stores the given businesses as similar to businessId, replacing its previous links, then
    * refreshes their availability.
    */
   suspend fun saveBusinessBatch(
      businessId: String,
      apiBusinesses: ArrayList<BusinessResponse>,
   ) {
      // Map the businesses to cached entities
      val mappedBusinesses: ArrayList<CardOwner> = ArrayList<CardOwner>()
      // Responses the mapper rejects are not stored as businesses, but they still get a cross
      // reference below.
      for (resp in apiBusinesses) {

         // Convert each API business response to a CardOwner
         val raw = BusinessMapper.toBusinessOwner(resp)

         // Add the mapped business if transformation was successful
         if (raw != null) {
            mappedBusinesses.add(raw)
         }
      }

      // Create cross references between each similar business and the current one
      val crossRefs : List<CrossRefSimilarBusiness> =
         apiBusinesses.map {business ->
            CrossRefSimilarBusiness(ownerBusinessId = businessId, businessId = business.id)
         }

      // Replace all similar business links in the database
      dao.db.withTransaction {
         // Links and businesses are replaced in one transaction, so old similar links for
         // businessId do not survive a refresh.
         dao.replaceSimilarLinks(businessId, mappedBusinesses, crossRefs)
      }

      // Called last so only businesses now present in the table get their availability rebuilt.
      insertMissingBusinesses(apiBusinesses)
   }
}
