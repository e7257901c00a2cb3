/*
 * Reads and writes cached businesses and the records tied to them by business id, all through the
 * one database passed to the constructor. Each load method takes a map keyed by business id, runs
 * one query with an IN list built from the map's keys, and either appends rows to the lists stored
 * under those keys or replaces the single value under each key. Writes go the other way.
 * updateCrossRefs first deletes and then rewrites a business's service and category links, and the
 * companion save functions run it before passing their lists, in a fixed order, to write blocks
 * run through Wh.a_2.D. The instance wrappers copy their lists into ArrayLists and forward them to
 * those companion functions.
 */
package app.cache.dao

import android.database.Cursor
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import app.cache.entities.ArticleEntity
import app.cache.entities.BusinessCategoryEntity
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.CrossRefBusinessCategory
import app.cache.entities.CrossRefBusinessService
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbBusinessServiceEntity
import app.cache.entities.DbPromoEntity
import app.cache.entities.DbReviewSizeEntity
import app.cache.entities.EventEntity
import app.filters.FeatureType
import payment.model.GeoPoint
import app.model2.CategoryDto
import app.review.DbReviewView
import util.KeyFormatter
import v.y
import J3.j
import J3.b
import J3.o

/**
 * Holds the database and the statement and adapter objects built on it. The load and save code
 * below reaches the database only through these fields and the constructor parameter, so every
 * member shares that one instance.
 */
@Suppress("Unchecked_Cast")
class BusinessRelationDao(
    @JvmField
    val database: PlacesDb_Impl,
) {
    /**
     * The row mapping below decodes its list, coordinate and item columns through functions called
     * on JsonCodec itself, not through this instance. The same object is handed out again as
     * converters further down.
     */
    @JvmField
    val _converters = JsonCodec(26)
    /**
     * This object is exposed again as inserter further down; both names refer to it.
     */
    @JvmField
    val placesInsertAdapter = PlacesInsertAdapter(
        this,
        database,
        2,
    )
    /**
     * The five DeleteOrUpdateStatement fields are built on the same database and differ only in
     * the number passed, 19 to 23.
     */
    @JvmField
    val similarLoader = DeleteOrUpdateStatement(
        database,
        19,
    )
    @JvmField
    val categoryLoader = DeleteOrUpdateStatement(
        database,
        20,
    )
    @JvmField
    val serviceLoader = DeleteOrUpdateStatement(
        database,
        21,
    )
    @JvmField
    val settingsLoader = DeleteOrUpdateStatement(
        database,
        22,
    )
    /**
     * saveReviews takes a statement from this object with b, hands businessId to it at index 1,
     * and gives it back with o in a finally, so the statement is returned even when running it
     * throws.
     */
    @JvmField
    val deleteByBusinessIdStatement = DeleteOrUpdateStatement(
        database,
        23,
    )
    /**
     * Every field ending in Flow is built the same way: an insertion adapter and an update adapter
     * are created and passed to F1_2 together with 14, and the let blocks only give the two
     * adapters names. PlacesInsertAdapter and CacheUpdateAdapter also receive this DAO, while
     * InsertAdapter and UpdateEntityAdapter receive only the database.
     */
    @JvmField
    val businessFlow =
        PlacesInsertAdapter(
            this,
            database,
            4,
        ).let { insertionAdapter ->
            CacheUpdateAdapter(
                this,
                database,
                4,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after businessFlow is assigned and before promoFlow is. Moving it changes which fields are
     * already set when the two adapters receive this.
     */
    init {
        // Created for their side effects only; the instances are not kept.
        PlacesInsertAdapter(this, database, 5)
        CacheUpdateAdapter(this, database, 0)
    }

    /**
     * The InsertAdapter and UpdateEntityAdapter numbers advance together in declaration order.
     * Promo takes 18 and 11, review size 19 and 12, reviews 20 and 13, similar 21 and 14, events
     * 22 and 15, and event 23 and 16.
     */
    @JvmField
    val promoFlow =
        InsertAdapter(
            database,
            18,
        ).let { insertionAdapter ->
            UpdateEntityAdapter(
                database,
                11,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * This object is exposed again as arrayIdInserter.
     */
    @JvmField
    val reviewSizeFlow =
        InsertAdapter(
            database,
            19,
        ).let { insertionAdapter ->
            UpdateEntityAdapter(
                database,
                12,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * This object is exposed again as arrayReplacer.
     */
    @JvmField
    val reviewsFlow =
        InsertAdapter(
            database,
            20,
        ).let { insertionAdapter ->
            UpdateEntityAdapter(
                database,
                13,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * PlacesInsertAdapter 0 is paired with CacheUpdateAdapter 1 here. placesFlow and serviceFlow
     * are the only flows given no second name in the alias block below.
     */
    @JvmField
    val placesFlow =
        PlacesInsertAdapter(
            this,
            database,
            0,
        ).let { insertionAdapter ->
            CacheUpdateAdapter(
                this,
                database,
                1,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * PlacesInsertAdapter 1 is paired with CacheUpdateAdapter 2; the kind numbers of the two
     * adapters differ by one here, as they do in placesFlow.
     */
    @JvmField
    val serviceFlow =
        PlacesInsertAdapter(
            this,
            database,
            1,
        ).let { insertionAdapter ->
            CacheUpdateAdapter(
                this,
                database,
                2,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * This object is exposed again as listUpdater. saveSimilarBusinesses does not use this field;
     * it writes the similar-business cross references through eventFlow.
     */
    @JvmField
    val similarFlow =
        InsertAdapter(
            database,
            21,
        ).let { insertionAdapter ->
            UpdateEntityAdapter(
                database,
                14,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * This object is exposed again as arrayUpdater.
     */
    @JvmField
    val eventsFlow =
        InsertAdapter(
            database,
            22,
        ).let { insertionAdapter ->
            UpdateEntityAdapter(
                database,
                15,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * saveSimilarBusinesses hands its crossRefs list to this field's z, between the same e, i, G
     * and v calls that surround each delete. This object is also exposed as arrayWriter.
     */
    @JvmField
    val eventFlow =
        InsertAdapter(
            database,
            23,
        ).let { insertionAdapter ->
            UpdateEntityAdapter(
                database,
                16,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }
    /**
     * This object is exposed again as idInserter. It pairs PlacesInsertAdapter 3 with
     * CacheUpdateAdapter 3, the only PlacesInsertAdapter-based flow whose two numbers match.
     */
    @JvmField
    val articleFlow =
        PlacesInsertAdapter(
            this,
            database,
            3,
        ).let { insertionAdapter ->
            CacheUpdateAdapter(
                this,
                database,
                3,
            ).let { updateAdapter ->
                F1_2(
                    insertionAdapter,
                    14,
                    updateAdapter,
                )
            }
        }

    // The database under the names BusinessRepository and PlaceQueryCallable give it.
    @JvmField
    val db: PlacesDb_Impl = database

    /**
     * This is a third name for the constructor's database, beside db and database. All three refer
     * to the same object.
     */
    @JvmField
    val __db: PlacesDb_Impl = database

    /**
     * This field must stay below _converters. Kotlin runs property initializers in declaration
     * order, so placed above it this line would read _converters before assignment and keep null.
     */
    @JvmField
    val converters = _converters

    // The writes of the companion below under the names BusinessRepository calls them by.
    suspend fun insertBusinessRecords(businesses: List<DbBusinessEntity>) = saveBusinesses(this, ArrayList(businesses))

    /**
     * singleFetch becomes saveReviews' clearExisting, so true first runs the per-business delete
     * before anything is written. Both lists are copied into new ArrayLists before being passed
     * on, so later changes to the caller's lists do not reach the write blocks.
     */
    suspend fun replaceReviewSize(
        singleFetch: Boolean,
        businessId: String,
        newTotalCount: Int?,
        newReviews: List<app.cache.entities.DbReviewEntity>,
        users: List<app.cache.entities.UserEntity>,
    ) = saveReviews(this, singleFetch, businessId, newTotalCount, ArrayList(newReviews), ArrayList(users))

    /**
     * The arguments go to saveFeed by position. latLng becomes the query, pages are copied and
     * written as kind 4, filterOptions are written last as kind 0, and isObserved decides whether
     * a query key is stored. The businesses list also drives updateCrossRefs, so the service and
     * category links come from each business's own services and categories fields.
     */
    suspend fun saveBusinessDetails(
        featureType: FeatureType,
        latLng: Pair<Double, Double>,
        businesses: List<DbBusinessEntity>,
        categories: List<CrossRefBusinessCategory>,
        services: List<CrossRefBusinessService>,
        pages: List<app.cache.entities.CrossRefPagedBusinesses>,
        filterOptions: List<app.cache.entities.FilterOptionEntity>,
        isObserved: Boolean,
    ) = saveFeed(this, featureType, latLng, businesses, ArrayList(pages), filterOptions, isObserved)

    /**
     * Passing listOf(businessId) as ownerIds clears only the links owned by that one business. For
     * example, with businesses holding A, B and C and businessId A, the old links of B and C stay,
     * while all three businesses are still written.
     */
    suspend fun replaceSimilarLinks(
        businessId: String,
        businesses: ArrayList<DbBusinessEntity>,
        links: List<app.cache.entities.CrossRefSimilarBusiness>,
    ) = saveSimilarBusinesses(this, businesses, ArrayList(links), listOf(businessId))

    // The adapters above under the names the write tasks give them: EntityWriteBlock (WriteCallable)
    // kinds 0 filter options, 1 businesses, 2 reviews, 3 business-category links, 4 pages of
    // businesses (their new ids returned); RelationWriteBlock (ListWriteCallable) kinds 0 the users
    // of reviews, 1 similar-business links, 2 review sizes, 3 business-service links.
    @JvmField
    val inserter = placesInsertAdapter
    /**
     * Each line in this block copies a reference from a field declared above it, so these lines
     * must stay after the flows they name. The two names of each pair are one object, and changes
     * made through either name show through the other.
     */
    @JvmField
    val listWriter = businessFlow
    @JvmField
    val listReplacer = promoFlow
    @JvmField
    val listUpdater = similarFlow
    @JvmField
    val idInserter = articleFlow
    @JvmField
    val arrayIdInserter = reviewSizeFlow
    @JvmField
    val arrayWriter = eventFlow
    @JvmField
    val arrayReplacer = reviewsFlow
    @JvmField
    val arrayUpdater = eventsFlow

    /**
     * Fills the list stored under each owner business id with the businesses linked to it in
     * cross_ref_similar_businesses. Rows are appended, so items already in a list stay, and
     * calling this twice with the same lists adds the rows twice. A key with no links keeps its
     * list as it was.
     */
    fun loadSimilarBusinesses(_map: v.e_2<String, ArrayList<DbBusinessEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // When _map.y is above 0x3e7, which is 999, this call runs no query. The map goes to
        // f8.l0_2.g0, whose callback calls this method again for each _mapView it receives. Every
        // loader whose map values are lists passes true here, and the three single-value loaders
        // pass false.
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadSimilarBusinesses(_mapView)
                Unit
            }
            return
        }
        // The SELECT lists 58 business columns at indices 0 to 57 and ends with the junction's
        // owner_business_id. That is why the key is read at the fixed index 58 below, and a column
        // added before it would shift that index.
        val _stringBuilder = P.L_2.l("SELECT `businesses`.`business_id` AS `business_id`,`businesses`.`creator_user` AS `creator_user`,`businesses`.`name` AS `name`,`businesses`.`merchant` AS `merchant`,`businesses`.`short_link` AS `short_link`,`businesses`.`categories` AS `categories`,`businesses`.`bio` AS `bio`,`businesses`.`price_level` AS `price_level`,`businesses`.`featured_image` AS `featured_image`,`businesses`.`logo_image` AS `logo_image`,`businesses`.`media_links` AS `media_links`,`businesses`.`services` AS `services`,`businesses`.`menu_setting_show_photo` AS `menu_setting_show_photo`,`businesses`.`menu_setting_price_type` AS `menu_setting_price_type`,`businesses`.`menu_setting_discount_percentage` AS `menu_setting_discount_percentage`,`businesses`.`timezone` AS `timezone`,`businesses`.`location_type` AS `location_type`,`businesses`.`location_coordinates` AS `location_coordinates`,`businesses`.`address` AS `address`,`businesses`.`place_index` AS `place_index`,`businesses`.`website` AS `website`,`businesses`.`phone` AS `phone`,`businesses`.`additionalPhone` AS `additionalPhone`,`businesses`.`enabled_sms_integration` AS `enabled_sms_integration`,`businesses`.`chat_link` AS `chat_link`,`businesses`.`instagram` AS `instagram`,`businesses`.`facebook` AS `facebook`,`businesses`.`youtube` AS `youtube`,`businesses`.`stripe_region` AS `stripe_region`,`businesses`.`currency_code` AS `currency_code`,`businesses`.`currency_symbol` AS `currency_symbol`,`businesses`.`rating` AS `rating`,`businesses`.`rating_signals` AS `rating_signals`,`businesses`.`menu_type` AS `menu_type`,`businesses`.`menu_web_link` AS `menu_web_link`,`businesses`.`pdf_menu_url` AS `pdf_menu_url`,`businesses`.`benefit_promo_offers` AS `benefit_promo_offers`,`businesses`.`benefit_cashless_payments` AS `benefit_cashless_payments`,`businesses`.`benefit_pre_order` AS `benefit_pre_order`,`businesses`.`order_fun_eat_in` AS `order_fun_eat_in`,`businesses`.`order_fun_pick_up` AS `order_fun_pick_up`,`businesses`.`order_fun_delivery` AS `order_fun_delivery`,`businesses`.`order_count` AS `order_count`,`businesses`.`approved` AS `approved`,`businesses`.`premium` AS `premium`,`businesses`.`partner` AS `partner`,`businesses`.`enabled` AS `enabled`,`businesses`.`created_at` AS `created_at`,`businesses`.`updated_at` AS `updated_at`,`businesses`.`sid` AS `sid`,`businesses`.`ordering_paused` AS `ordering_paused`,`businesses`.`can_order` AS `can_order`,`businesses`.`media` AS `media`,`businesses`.`reviews_count` AS `reviews_count`,`businesses`.`last_active` AS `last_active`,`businesses`.`country_code` AS `country_code`,`businesses`.`country_name` AS `country_name`,`businesses`.`external_services` AS `external_services`,_junction.`owner_business_id` FROM `cross_ref_similar_businesses` AS _junction INNER JOIN `businesses` ON (_junction.`child_business_id` = `businesses`.`business_id`) WHERE _junction.`owner_business_id` IN (")
        // The key count shapes both the SQL text, through P.L_2.i, and the statement, through
        // v6.a_2.r. The loop then hands j the indices 1 to _inputSize, one per key in key-set
        // order, so three keys use indices 1, 2 and 3. A key set has no duplicates, so each id
        // appears once in the IN list.
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        // The finally below closes this cursor on every exit, including an exception thrown while
        // a row is being built.
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = 58
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    // Integer flag columns become true for any non-zero value. last_active at
                    // index 54 is the only column checked for NULL, which gives null rather than
                    // 0. The JSON text at indices 5, 10, 11, 17 and 57 is decoded by JsonCodec for
                    // each row, so one malformed value stops the whole load.
                    val _item_1 = DbBusinessEntity(id = _cursor.getString(0),creatorUser = _cursor.getString(1),name = _cursor.getString(2),merchant = _cursor.getString(3),shortLink = _cursor.getString(4),categories = JsonCodec.decodeStringList(_cursor.getString(5)),bio = _cursor.getString(6),priceLevel = _cursor.getInt(7),featuredImage = _cursor.getString(8),logoImage = _cursor.getString(9),mediaLinks = JsonCodec.decodeStringList(_cursor.getString(10)),services = JsonCodec.decodeStringList(_cursor.getString(11)),menuSettingShowPhoto = _cursor.getInt(12) != 0,menuSettingPriceType = _cursor.getString(13),menuSettingDiscountPercentage = _cursor.getInt(14),timezone = _cursor.getString(15),locationType = _cursor.getString(16),locationCoordinates = JsonCodec.decodeCoordinates(_cursor.getString(17)),address = _cursor.getString(18),placeIndex = _cursor.getInt(19),website = _cursor.getString(20),phone = _cursor.getString(21),additionalPhone = _cursor.getString(22),enabledSmsIntegration = _cursor.getInt(23) != 0,chatLink = _cursor.getString(24),instagram = _cursor.getString(25),facebook = _cursor.getString(26),youtube = _cursor.getString(27),stripeRegion = _cursor.getString(28),currencyCode = _cursor.getString(29),currencySymbol = _cursor.getString(30),rating = _cursor.getDouble(31),ratingSignals = _cursor.getDouble(32),menuType = _cursor.getString(33),menuWebLink = _cursor.getString(34),pdfMenuUrl = _cursor.getString(35),benefitPromoOffers = _cursor.getInt(36) != 0,benefitCashlessPayments = _cursor.getInt(37) != 0,benefitPreOrder = _cursor.getInt(38) != 0,orderFunEatIn = _cursor.getInt(39) != 0,orderFunPickUp = _cursor.getInt(40) != 0,orderFunDelivery = _cursor.getInt(41) != 0,orderCount = _cursor.getInt(42),approved = _cursor.getInt(43) != 0,premium = _cursor.getInt(44) != 0,partner = _cursor.getInt(45) != 0,enabled = _cursor.getInt(46) != 0,createdAt = _cursor.getString(47),updatedAt = _cursor.getString(48),sid = _cursor.getInt(49),orderingPaused = _cursor.getInt(50) != 0,canOrder = _cursor.getInt(51) != 0,media = _cursor.getString(52),reviewsCount = _cursor.getInt(53),lastActive = if (_cursor.isNull(54)) {
                        null
                    } else {
                        _cursor.getLong(54)
                    },countryCode = _cursor.getString(55),countryName = _cursor.getString(56),externalServices = JsonCodec.decodeItems(_cursor.getString(57)),)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Replaces the value under each key with the business row that has that id. A key with no
     * matching row keeps the value it had on entry. Unlike the similar-business query, this one
     * reads the businesses table directly, so its key column is found by name instead of at a
     * fixed index.
     */
    fun loadBusinesses(_map: v.e_2<String, DbBusinessEntity>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, false) { _mapView ->
                loadBusinesses(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `business_id`,`creator_user`,`name`,`merchant`,`short_link`,`categories`,`bio`,`price_level`,`featured_image`,`logo_image`,`media_links`,`services`,`menu_setting_show_photo`,`menu_setting_price_type`,`menu_setting_discount_percentage`,`timezone`,`location_type`,`location_coordinates`,`address`,`place_index`,`website`,`phone`,`additionalPhone`,`enabled_sms_integration`,`chat_link`,`instagram`,`facebook`,`youtube`,`stripe_region`,`currency_code`,`currency_symbol`,`rating`,`rating_signals`,`menu_type`,`menu_web_link`,`pdf_menu_url`,`benefit_promo_offers`,`benefit_cashless_payments`,`benefit_pre_order`,`order_fun_eat_in`,`order_fun_pick_up`,`order_fun_delivery`,`order_count`,`approved`,`premium`,`partner`,`enabled`,`created_at`,`updated_at`,`sid`,`ordering_paused`,`can_order`,`media`,`reviews_count`,`last_active`,`country_code`,`country_name`,`external_services` FROM `businesses` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            // A result of -1 returns from inside the try, so the finally still closes the cursor
            // and the map is left exactly as it was passed in.
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                // Only keys already in the map are written. A row whose id matches no key is
                // skipped, so this loop never adds keys to the map.
                if (_map.containsKey(_tmpKey)) {
                    _map[_tmpKey] = DbBusinessEntity(id = _cursor.getString(0),creatorUser = _cursor.getString(1),name = _cursor.getString(2),merchant = _cursor.getString(3),shortLink = _cursor.getString(4),categories = JsonCodec.decodeStringList(_cursor.getString(5)),bio = _cursor.getString(6),priceLevel = _cursor.getInt(7),featuredImage = _cursor.getString(8),logoImage = _cursor.getString(9),mediaLinks = JsonCodec.decodeStringList(_cursor.getString(10)),services = JsonCodec.decodeStringList(_cursor.getString(11)),menuSettingShowPhoto = _cursor.getInt(12) != 0,menuSettingPriceType = _cursor.getString(13),menuSettingDiscountPercentage = _cursor.getInt(14),timezone = _cursor.getString(15),locationType = _cursor.getString(16),locationCoordinates = JsonCodec.decodeCoordinates(_cursor.getString(17)),address = _cursor.getString(18),placeIndex = _cursor.getInt(19),website = _cursor.getString(20),phone = _cursor.getString(21),additionalPhone = _cursor.getString(22),enabledSmsIntegration = _cursor.getInt(23) != 0,chatLink = _cursor.getString(24),instagram = _cursor.getString(25),facebook = _cursor.getString(26),youtube = _cursor.getString(27),stripeRegion = _cursor.getString(28),currencyCode = _cursor.getString(29),currencySymbol = _cursor.getString(30),rating = _cursor.getDouble(31),ratingSignals = _cursor.getDouble(32),menuType = _cursor.getString(33),menuWebLink = _cursor.getString(34),pdfMenuUrl = _cursor.getString(35),benefitPromoOffers = _cursor.getInt(36) != 0,benefitCashlessPayments = _cursor.getInt(37) != 0,benefitPreOrder = _cursor.getInt(38) != 0,orderFunEatIn = _cursor.getInt(39) != 0,orderFunPickUp = _cursor.getInt(40) != 0,orderFunDelivery = _cursor.getInt(41) != 0,orderCount = _cursor.getInt(42),approved = _cursor.getInt(43) != 0,premium = _cursor.getInt(44) != 0,partner = _cursor.getInt(45) != 0,enabled = _cursor.getInt(46) != 0,createdAt = _cursor.getString(47),updatedAt = _cursor.getString(48),sid = _cursor.getInt(49),orderingPaused = _cursor.getInt(50) != 0,canOrder = _cursor.getInt(51) != 0,media = _cursor.getString(52),reviewsCount = _cursor.getInt(53),lastActive = if (_cursor.isNull(54)) {
                        null
                    } else {
                        _cursor.getLong(54)
                    },countryCode = _cursor.getString(55),countryName = _cursor.getString(56),externalServices = JsonCodec.decodeItems(_cursor.getString(57)),)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends to each key's list the events whose business_id equals that key. The nine columns
     * are read by position, 0 to 8. price and attendee_count are read as Int, and from and to stay
     * text.
     */
    fun loadEvents(_map: v.e_2<String, ArrayList<EventEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadEvents(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `id`,`business_id`,`title`,`description`,`from`,`to`,`price`,`media_links`,`attendee_count` FROM `events` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    val _item_1 = EventEntity(id = _cursor.getString(0),businessId = _cursor.getString(1),title = _cursor.getString(2),description = _cursor.getString(3),from = _cursor.getString(4),to = _cursor.getString(5),price = _cursor.getInt(6),mediaLinks = JsonCodec.decodeStringList(_cursor.getString(7)),attendeeCount = _cursor.getInt(8),)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Follows the same pattern as loadEvents over the articles table. hidden at index 5 is true
     * for any non-zero value, and created_at stays text.
     */
    fun loadArticles(_map: v.e_2<String, ArrayList<ArticleEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadArticles(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `id`,`business_id`,`title`,`description`,`media_links`,`hidden`,`created_at` FROM `articles` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    val _item_1 = ArticleEntity(id = _cursor.getString(0),businessId = _cursor.getString(1),title = _cursor.getString(2),description = _cursor.getString(3),mediaLinks = JsonCodec.decodeStringList(_cursor.getString(4)),hidden = _cursor.getInt(5) != 0,createdAt = _cursor.getString(6),)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Expects one settings row per key. Each matching row replaces the key's value, so if two rows
     * shared a business_id, the later one in cursor order would win.
     */
    fun loadBusinessSettings(_map: v.e_2<String, BusinessSettingsEntity>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, false) { _mapView ->
                loadBusinessSettings(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `business_id`,`currency_code`,`delivery_radius_kms`,`stripe_region`,`global_cashback_perk_ids`,`global_cashback_percentage`,`payment_provider` FROM `business_settings` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpBusinessId = _cursor.getString(0)
                    val _tmpCurrencyCode = _cursor.getString(1)
                    val _tmpDeliveryRadiusKms = _cursor.getInt(2)
                    val _tmpStripeRegion = _cursor.getString(3)
                    val _tmpGlobalCashbackPerkIds = JsonCodec.decodeStringList(_cursor.getString(4))
                    // The percentage is read with getFloat, and the perk ids are decoded from JSON
                    // text like the other list columns.
                    val _tmpGlobalCashbackPercentage = _cursor.getFloat(5)
                    // payment_provider must hold exactly "Stripe", "Beldedor" or "Na". Any other
                    // text, including a different letter case or a NULL column, lands in the else
                    // branch. The thrown IllegalArgumentException aborts the whole load after the
                    // cursor is closed.
                    val _tmpPaymentProvider = when(val _tmp = _cursor.getString(6)) {
                        "Stripe" -> GeoPoint.Stripe
                        "Beldedor" -> GeoPoint.Beldedor
                        "Na" -> GeoPoint.Na
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(_tmp))
                    }
                    _map[_tmpKey] = BusinessSettingsEntity(businessId = _tmpBusinessId,currencyCode = _tmpCurrencyCode,deliveryRadiusKms = _tmpDeliveryRadiusKms,stripeRegion = _tmpStripeRegion,globalCashbackPerkIds = _tmpGlobalCashbackPerkIds,globalCashbackPercentage = _tmpGlobalCashbackPercentage,paymentProvider = _tmpPaymentProvider,)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * A category reaches a business only through cross_ref_business_category, joined on its id
     * column. Any business with no link rows keeps its list unchanged, and one category linked to
     * several keys is built once for each of them.
     */
    fun loadCategories(_map: v.e_2<String, ArrayList<BusinessCategoryEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadCategories(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `business_categories`.`id` AS `id`,`business_categories`.`name` AS `name`,`business_categories`.`translation_key` AS `translation_key`,`business_categories`.`blacklisted_locales` AS `blacklisted_locales`,`business_categories`.`whitelisted_locales` AS `whitelisted_locales`,`business_categories`.`image_url` AS `image_url`,`business_categories`.`emoji` AS `emoji`,`business_categories`.`created_at` AS `created_at`,`business_categories`.`updated_at` AS `updated_at`,`business_categories`.`v` AS `v`,_junction.`business_id` FROM `cross_ref_business_category` AS _junction INNER JOIN `business_categories` ON (_junction.`id` = `business_categories`.`id`) WHERE _junction.`business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            // The ten category columns take indices 0 to 9, so the junction's business_id,
            // selected last, sits at 10.
            val _itemKeyIndex = 10
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    // created_at, updated_at and v are read as Long here, unlike the text dates of
                    // businesses, events and articles.
                    val _item_1 = BusinessCategoryEntity(id = _cursor.getString(0),name = _cursor.getString(1),translationKey = _cursor.getString(2),blacklistedLocales = JsonCodec.decodeStringList(_cursor.getString(3)),whitelistedLocales = JsonCodec.decodeStringList(_cursor.getString(4)),imageUrl = _cursor.getString(5),emoji = _cursor.getString(6),createdAt = _cursor.getLong(7),updatedAt = _cursor.getLong(8),v = _cursor.getLong(9),)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends rows from reviews_db_view to the list of their business_id. rating is read as
     * Double, and both dates stay text.
     */
    fun loadReviews(_map: v.e_2<String, ArrayList<DbReviewView>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadReviews(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `id`,`business_id`,`user_name`,`user_avatar`,`text`,`rating`,`created_at`,`updated_at` FROM `reviews_db_view` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    val _item_1 = DbReviewView(id = _cursor.getString(0),businessId = _cursor.getString(1),userName = _cursor.getString(2),userAvatar = _cursor.getString(3),text = _cursor.getString(4),rating = _cursor.getDouble(5),createdAt = _cursor.getString(6),updatedAt = _cursor.getString(7),)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * This follows the loadCategories pattern over cross_ref_business_service and
     * business_services.
     */
    fun loadServices(_map: v.e_2<String, ArrayList<DbBusinessServiceEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadServices(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `business_services`.`id` AS `id`,`business_services`.`name` AS `name`,`business_services`.`translation_key` AS `translation_key`,`business_services`.`blacklisted_locales` AS `blacklisted_locales`,`business_services`.`whitelisted_locales` AS `whitelisted_locales`,`business_services`.`image_url` AS `image_url`,`business_services`.`emoji` AS `emoji`,`business_services`.`created_at` AS `created_at`,`business_services`.`updated_at` AS `updated_at`,`business_services`.`v` AS `v`,`business_services`.`is_dietary` AS `is_dietary`,_junction.`business_id` FROM `cross_ref_business_service` AS _junction INNER JOIN `business_services` ON (_junction.`id` = `business_services`.`id`) WHERE _junction.`business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            // business_services adds is_dietary at index 10, one column more than categories, so
            // the junction's business_id sits at 11 rather than 10.
            val _itemKeyIndex = 11
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    val _item_1 = DbBusinessServiceEntity(id = _cursor.getString(0),name = _cursor.getString(1),translationKey = _cursor.getString(2),blacklistedLocales = JsonCodec.decodeStringList(_cursor.getString(3)),whitelistedLocales = JsonCodec.decodeStringList(_cursor.getString(4)),imageUrl = _cursor.getString(5),emoji = _cursor.getString(6),createdAt = _cursor.getLong(7),updatedAt = _cursor.getLong(8),v = _cursor.getLong(9),isDietary = _cursor.getInt(10) != 0,)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends promos to their business's list. days_of_week at index 13 is decoded from JSON text.
     */
    fun loadPromos(_map: v.e_2<String, ArrayList<DbPromoEntity>>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, true) { _mapView ->
                loadPromos(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `id`,`business_id`,`emoji_prize`,`category`,`goal_count`,`bonus_product`,`bonus_quantity`,`status`,`code`,`used`,`discount`,`displayed`,`period_fixed`,`days_of_week` FROM `promos` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpCollection = _map[_tmpKey]
                if (_tmpCollection != null) {
                    // category at index 3 must spell one of the six CategoryDto names exactly,
                    // which are the strings discountTypeToString produces. Any other text throws
                    // IllegalArgumentException out of the loop. The finally closes the cursor, and
                    // rows already appended to lists stay there.
                    val _item_1 = DbPromoEntity(id = _cursor.getString(0),businessId = _cursor.getString(1),emojiPrize = _cursor.getString(2),category = when(val _tmp = _cursor.getString(3)) {
                        "AccumulativeFree" -> CategoryDto.AccumulativeFree
                        "OneTimeDiscountPercentage" -> CategoryDto.OneTimeDiscountPercentage
                        "OneTimeDiscountPrice" -> CategoryDto.OneTimeDiscountPrice
                        "OneTimeFree" -> CategoryDto.OneTimeFree
                        "AccumulativeDiscountPrice" -> CategoryDto.AccumulativeDiscountPrice
                        "AccumulativeDiscountPercentage" -> CategoryDto.AccumulativeDiscountPercentage
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(_tmp))
                    },goalCount = _cursor.getInt(4),bonusProduct = _cursor.getString(5),bonusQuantity = _cursor.getInt(6),status = _cursor.getString(7),code = _cursor.getString(8),used = _cursor.getInt(9),discount = _cursor.getInt(10),displayed = _cursor.getInt(11),periodFixed = _cursor.getString(12),daysOfWeek = JsonCodec.decodeStringList(_cursor.getString(13)),)
                    _tmpCollection.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Stores one DbReviewSizeEntity under each key that has a review_size row. Keys with no row
     * keep their entry value. businessId is taken from column 0, the same column used as the key.
     */
    fun loadReviewSizes(_map: v.e_2<String, DbReviewSizeEntity>) {
        val __mapKeySet = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.y > 0x3e7) {
            f8.l0_2.g0(_map, false) { _mapView ->
                loadReviewSizes(_mapView)
                Unit
            }
            return
        }
        val _stringBuilder = P.L_2.l("SELECT `business_id`,`size` FROM `review_size` WHERE `business_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        val _sql: String = P.L_2.i(_stringBuilder, _inputSize, ")")
        val _statement: J3.D_2 = v6.a_2.r(_inputSize, _sql)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            _statement.j(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = Ih.I_2.L(database, _statement, false)
        try {
            val _itemKeyIndex = a.a_2.A(_cursor, "business_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    _map[_tmpKey] = DbReviewSizeEntity(businessId = _cursor.getString(0),size = _cursor.getInt(1),)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Rebuilds the service and category cross references of the given businesses.
     */
    suspend fun updateCrossRefs(businesses: List<DbBusinessEntity>) {
        // Builds one CrossRefBusinessService for each business and service id pair and groups them
        // per business before passing them to Ih.q_2.o0. For example, businesses with services
        // [s1, s2] and [s3] give groups of two and one. The category references are built the same
        // way.
        val serviceRefs = Ih.q_2.o0(businesses.map { business ->
            business.services.map { serviceId -> CrossRefBusinessService(business.id, serviceId) }
        })
        val categoryRefs = Ih.q_2.o0(businesses.map { business ->
            business.categories.map { categoryId -> CrossRefBusinessCategory(business.id, categoryId) }
        })
        // The ids keep the order of businesses, and a business listed twice contributes its id
        // twice to each DELETE.
        val businessIds = businesses.map { it.id }
        val db: PlacesDb = database
        // Each delete makes its calls on db in the same order. First e runs, then m builds the
        // statement from the finished SQL, and j takes the ids at indices 1 to n. Next comes i,
        // and then, inside the try, c followed by G. Because v sits in the finally, G is skipped
        // when c throws, while v still runs.
        db.e()
        val serviceBuilder = StringBuilder()
        serviceBuilder.append("DELETE FROM cross_ref_business_service WHERE business_id IN (")
        // v6.a_2.s receives the id count and writes into the builder between the opening IN ( and
        // the ) appended on the next line.
        v6.a_2.s(businessIds.size, serviceBuilder)
        val serviceStatement: P3.i_2 = db.m(serviceBuilder.append(")").toString())
        var serviceArgIndex = 1
        for (businessId in businessIds) {
            serviceStatement.j(serviceArgIndex, businessId)
            serviceArgIndex++
        }
        db.i()
        try {
            serviceStatement.c()
            db.G()
        } finally {
            db.v()
        }
        // This delete starts only after the service delete has returned. If the first delete
        // throws, the category links are left untouched and none of the new links are written.
        db.e()
        val categoryBuilder = StringBuilder()
        categoryBuilder.append("DELETE FROM cross_ref_business_category WHERE business_id IN (")
        v6.a_2.s(businessIds.size, categoryBuilder)
        val categoryStatement: P3.i_2 = db.m(categoryBuilder.append(")").toString())
        var categoryArgIndex = 1
        for (businessId in businessIds) {
            categoryStatement.j(categoryArgIndex, businessId)
            categoryArgIndex++
        }
        db.i()
        try {
            categoryStatement.c()
            db.G()
        } finally {
            db.v()
        }
        // The new links are written only after both deletes, so old links do not remain beside the
        // new ones. Placing these writes above the deletes would remove the links they had just
        // written.
        Wh.a_2.D(db, RelationWriteBlock(this, serviceRefs, 3))
        Wh.a_2.D(database, EntityWriteBlock(this, categoryRefs, 3))
    }

    companion object {
        // The writes below under the names their compiled state machines (the *Continuation and
        // *Lambda classes of this package) call them by.
        @JvmStatic
        suspend fun replaceReviewSize(dao: BusinessRelationDao, clearExisting: Boolean, businessId: String, reviewSize: Int?, items: ArrayList<*>, relatedItems: ArrayList<*>) =
            saveReviews(dao, clearExisting, businessId, reviewSize, items, relatedItems)

        /**
         * No ownerIds is passed, so the default applies: the ids of businesses. The links of every
         * business being stored are cleared first.
         */
        @JvmStatic
        suspend fun replaceSimilarLinks(dao: BusinessRelationDao, businesses: ArrayList<DbBusinessEntity>, crossRefs: ArrayList<*>) =
            saveSimilarBusinesses(dao, businesses, crossRefs)

        /**
         * This goes straight to saveBusinesses, which rebuilds both the service and category links
         * before writing the businesses.
         */
        @JvmStatic
        suspend fun replaceServiceLinks(dao: BusinessRelationDao, businesses: ArrayList<DbBusinessEntity>) = saveBusinesses(dao, businesses)

        /**
         * This calls updateCrossRefs and nothing else, so no rows are read.
         */
        @JvmStatic
        suspend fun load(dao: BusinessRelationDao, businesses: List<DbBusinessEntity>) = dao.updateCrossRefs(businesses)

        /**
         * save and replaceOrderSettings both forward the same seven arguments to saveFeed in the
         * same order, so the two behave the same.
         */
        @JvmStatic
        suspend fun save(dao: BusinessRelationDao, featureType: FeatureType, query: Hh.i_2, businesses: List<DbBusinessEntity>, secondaryItems: ArrayList<*>, trailingItems: List<*>, saveQuery: Boolean) =
            saveFeed(dao, featureType, query, businesses, secondaryItems, trailingItems, saveQuery)

        @JvmStatic
        suspend fun replaceOrderSettings(dao: BusinessRelationDao, featureType: FeatureType, query: Hh.i_2, businesses: List<DbBusinessEntity>, secondaryItems: ArrayList<*>, trailingItems: List<*>, saveQuery: Boolean) =
            saveFeed(dao, featureType, query, businesses, secondaryItems, trailingItems, saveQuery)

        /**
         * Returns the enum's own name for each of the five listed FeatureType values. Any other
         * value throws IllegalArgumentException instead of getting a default string.
         */
        @JvmStatic
        fun orderTypeToString(_value: FeatureType): String = when (_value) {
            FeatureType.Nearby -> "Nearby"
            FeatureType.HomeNearby -> "HomeNearby"
            FeatureType.ClickCollect -> "ClickCollect"
            FeatureType.Delivery -> "Delivery"
            FeatureType.EatIn -> "EatIn"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
        }

        /**
         * This is the reverse of the category mapping in loadPromos. A CategoryDto added to one
         * when needs the same text in the other; otherwise the value either cannot be written or
         * makes loadPromos throw.
         */
        @JvmStatic
        fun discountTypeToString(dao: BusinessRelationDao, `value`: CategoryDto): String = when (`value`) {
            CategoryDto.AccumulativeFree -> "AccumulativeFree"
            CategoryDto.OneTimeDiscountPercentage -> "OneTimeDiscountPercentage"
            CategoryDto.OneTimeDiscountPrice -> "OneTimeDiscountPrice"
            CategoryDto.OneTimeFree -> "OneTimeFree"
            CategoryDto.AccumulativeDiscountPrice -> "AccumulativeDiscountPrice"
            CategoryDto.AccumulativeDiscountPercentage -> "AccumulativeDiscountPercentage"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + `value`)
        }

        /**
         * Optionally clears the rows of [businessId] first, then writes both lists and,
         * when [reviewSize] is given, the review size of the business.
         */
        @JvmStatic
        suspend fun saveReviews(
            dao: BusinessRelationDao,
            clearExisting: Boolean,
            businessId: String,
            reviewSize: Int?,
            items: ArrayList<*>,
            relatedItems: ArrayList<*>,
        ) {
            // The delete and the three writes use the same database object, whether it is reached
            // through db or through dao.database.
            val db: PlacesDb = dao.database
            // Only this branch uses deleteByBusinessIdStatement. When clearExisting is false, the
            // new rows are written alongside whatever is already stored for the business.
            if (clearExisting) {
                db.e()
                val statementCache: J3.F_2 = dao.deleteByBusinessIdStatement
                val statement: P3.i_2 = statementCache.b()
                statement.j(1, businessId)
                try {
                    db.i()
                    try {
                        statement.c()
                        db.G()
                    } finally {
                        db.v()
                    }
                } finally {
                    // The statement goes back to the cache in an outer finally, so it is returned
                    // even when i, c or v throws.
                    statementCache.o(statement)
                }
            }
            // relatedItems, kind 0, are written before items, kind 2. If the first write throws,
            // the second write and the review size are both skipped.
            Wh.a_2.D(db, RelationWriteBlock(dao, relatedItems, 0))
            Wh.a_2.D(dao.database, EntityWriteBlock(dao, items, 2))
            // The check is on null only, so a reviewSize of 0 still writes a row with size 0. A
            // null value leaves any stored size as it was.
            if (reviewSize != null) {
                val sizeEntity = DbReviewSizeEntity(businessId = businessId, size = reviewSize)
                Wh.a_2.D(dao.database, CacheTask(dao, 28, sizeEntity))
            }
        }

        /**
         * Rebuilds the cross references first, then writes the rows through EntityWriteBlock kind
         * 1. An exception from updateCrossRefs means no business is written.
         */
        @JvmStatic
        suspend fun saveBusinesses(dao: BusinessRelationDao, businesses: ArrayList<DbBusinessEntity>) {
            dao.updateCrossRefs(businesses)
            Wh.a_2.D(dao.database, EntityWriteBlock(dao, businesses, 1))
        }

        /**
         * The writes run in a fixed order: cross references, then businesses as kind 1, then
         * secondaryItems as kind 4, then the optional query key, and last trailingItems as kind 0.
         * Each step starts only after the previous one has returned.
         */
        @JvmStatic
        suspend fun saveFeed(
            dao: BusinessRelationDao,
            featureType: FeatureType,
            query: Hh.i_2,
            businesses: List<DbBusinessEntity>,
            secondaryItems: ArrayList<*>,
            trailingItems: List<*>,
            saveQuery: Boolean,
        ) {
            dao.updateCrossRefs(businesses)
            Wh.a_2.D(dao.database, EntityWriteBlock(dao, businesses, 1))
            Wh.a_2.D(dao.database, EntityWriteBlock(dao, secondaryItems, 4))
            if (saveQuery) {
                // KeyFormatter runs only when saveQuery is true. When it is false, no key is built
                // and no FeatureQueryBlock is created for this call.
                val queryKey = KeyFormatter.format(query)
                Wh.a_2.D(dao.database, FeatureQueryBlock(dao, featureType, queryKey, 0))
            }
            // trailingItems are written last, so an exception in any earlier step leaves them
            // unwritten.
            Wh.a_2.D(dao.database, EntityWriteBlock(dao, trailingItems, 0))
        }

        /**
         * Replaces the similar-business links owned by the given businesses and stores the businesses.
         */
        @JvmStatic
        suspend fun saveSimilarBusinesses(
            dao: BusinessRelationDao,
            businesses: ArrayList<DbBusinessEntity>,
            crossRefs: ArrayList<*>,
            ownerIds: List<String> = businesses.map { it.id },
        ) {
            // The ownerIds default is evaluated at call time from businesses. Passing [A], B and C
            // as businesses, and ownerIds left to default, clears the links of A, B and C.
            val db: PlacesDb = dao.database
            db.e()
            val builder = StringBuilder()
            // Only links owned by ownerIds (the given businesses unless the caller names the owner)
            // are cleared. Rows in crossRefs whose owner is not among them are written without any
            // prior delete.
            builder.append("DELETE FROM cross_ref_similar_businesses WHERE owner_business_id IN (")
            v6.a_2.s(ownerIds.size, builder)
            val statement: P3.i_2 = db.m(builder.append(")").toString())
            var argIndex = 1
            for (ownerId in ownerIds) {
                statement.j(argIndex, ownerId)
                argIndex++
            }
            db.i()
            try {
                statement.c()
                db.G()
            } finally {
                db.v()
            }
            // The cross references go to eventFlow.z with the same e, i, G and v order of calls as
            // the delete above. This write starts only after the delete has returned.
            db.e()
            db.i()
            try {
                dao.eventFlow.z(crossRefs)
                db.G()
            } finally {
                db.v()
            }
            // The businesses are written after their similar links. updateCrossRefs also rebuilds
            // their service and category links, which this function does not otherwise touch.
            dao.updateCrossRefs(businesses)
            Wh.a_2.D(dao.database, EntityWriteBlock(dao, businesses, 1))
        }
    }
}
