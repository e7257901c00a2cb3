/*
 * Supplies the concrete Room database. Each DAO getter returns one lazily built instance, and
 * createOpenHelper wires a RoomOpenHelper whose delegate builds the schema from CREATE_STATEMENTS.
 * The companion's TABLES list drives dropping, clearing and change tracking. Room calls
 * createOpenHelper and createInvalidationTracker while setting the database up. On each open, the
 * delegate's onOpen stores the connection and starts the tracker before builder callbacks run. The
 * identity hash written at creation is also the hash given to RoomOpenHelper for its later checks.
 */
package com.jalbenia.tech.cache.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.dao.AddressDetailsDao
import app.cache.dao.AddressesDao
import app.cache.dao.AvailabilityDao
import app.cache.dao.BusinessCategoryDao
import app.cache.dao.BusinessServiceDao
import app.cache.dao.BusinessSettingsDao
import app.cache.dao.CacheMetaDao
import app.cache.dao.MerchantsDao
import app.cache.dao.OrdersDao
import app.cache.dao.PlaceFilterDao
import app.cache.dao.OptionalPayload
import app.cache.dao.PlaceTagRepository_Impl
import app.cache.dao.PreferencesDao
import app.cache.dao.SettingsDao

/**
 * The implementation Room's annotation processor would generate for [PlacesDb] (written by hand,
 * the build runs no annotation processing). Room.databaseBuilder(context, PlacesDb::class.java,
 * name).build() finds it by its name. It creates the schema below and hands out one instance of
 * each DAO.
 */
class PlacesDb_Impl : PlacesDb() {
    /**
     * Built on first request and then kept, so every caller of a getter shares one instance tied
     * to this database. Each getter returns its instance under the type that PlacesDb declares.
     */
    private val placeFilterDao by lazy { OptionalPayload(this) }

    override fun filterDao(): PlaceFilterDao = placeFilterDao

    private val preferencesDao by lazy { PlaceTagRepository_Impl(this) }

    override fun preferencesDao(): PreferencesDao = preferencesDao

    private val merchantsDao by lazy { MerchantsDao(this) }

    override fun merchantsDao(): MerchantsDao = merchantsDao

    private val cacheMetaDao by lazy { CacheMetaDao(this) }

    override fun cacheMetaDao(): CacheMetaDao = cacheMetaDao

    /**
     * The getter's declared type is UserDao; the instance it returns is a FeatureDao.
     */
    private val usersDao by lazy { app.cache.dao.FeatureDao(this) }

    override fun usersDao(): app.cache.dao.UserDao = usersDao

    private val settingsDao by lazy { SettingsDao(this) }

    override fun settingsDao(): SettingsDao = settingsDao

    private val businessSettingsDao by lazy { BusinessSettingsDao(this) }

    override fun businessSettingsDao(): BusinessSettingsDao = businessSettingsDao

    private val servicesDao by lazy { BusinessServiceDao(this) }

    override fun servicesDao(): BusinessServiceDao = servicesDao

    private val ordersDao by lazy { OrdersDao(this) }

    override fun ordersDao(): OrdersDao = ordersDao

    private val availabilityDao by lazy { AvailabilityDao(this) }

    override fun availabilityDao(): AvailabilityDao = availabilityDao

    /**
     * Served by PlacesDaos, while addressDetailsDao below is served by PlacesDao; the two class
     * names differ only by the trailing s.
     */
    private val addressesDao by lazy { app.cache.dao.PlacesDaos(this) }

    override fun addressesDao(): AddressesDao = addressesDao

    private val addressDetailsDao by lazy { app.cache.dao.PlacesDao(this) }

    override fun addressDetailsDao(): AddressDetailsDao = addressDetailsDao

    private val categoriesDao by lazy { BusinessCategoryDao(this) }

    override fun categoriesDao(): BusinessCategoryDao = categoriesDao

    /**
     * Room calls this once while building the database. RoomOpenHelper calls the delegate below
     * from SQLite's open callbacks: createAllTables and onCreate run for a new file, and onOpen
     * runs on every open.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // VERSION is what the open helper compares with the file's stored version to decide
        // between creating the file, opening it and migrating it.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs each statement in list order, so the view, which comes last, is created
                // after the reviews and users tables it reads.
                CREATE_STATEMENTS.forEach { db.execSQL(it) }
                db.execSQL(RoomOpenHelper_CREATE_MASTER)
                // Stores IDENTITY_HASH in the master table's fixed-id row, which is compared with
                // the hash passed below on later opens. INSERT OR REPLACE and IF NOT EXISTS make
                // both steps harmless to repeat.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // The view isn't listed in TABLES, so it is dropped by name before the loop over
                // the tables.
                db.execSQL("DROP VIEW IF EXISTS `reviews_db_view`")
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                // Forwards to any callbacks registered on the builder; mCallbacks may be null,
                // hence the safe call.
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is kept and the invalidation tracker is set up on it before the
                // builder's callbacks see it, so observers of TABLES are already wired when
                // callback code runs.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Reports every opened schema as valid, so a file whose columns differ from
            // CREATE_STATEMENTS is neither rejected nor rebuilt at this step.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The open helper takes the file name from the builder ("places-db" per PlacesDb) and is
        // created by the builder's SQLite factory.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * No shadow tables are mapped. The view map lists reviews and users under reviews_db_view, so
     * a query observing the view is invalidated when either table changes. Every name in TABLES is
     * tracked, but writes to room_master_table notify no observer.
     */
    override fun createInvalidationTracker() = InvalidationTracker(
        this,
        hashMapOf<String, String>(),
        hashMapOf("reviews_db_view" to setOf("reviews", "users")),
        *TABLES,
    )

    override fun clearAllTables() {
        // Rejects the main thread before any blocking work on the database begins.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // All deletes share one transaction: if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every delete.
            super.beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            super.setTransactionSuccessful()
        } finally {
            // This runs in finally, so the transaction is closed, and the checkpoint and vacuum
            // attempted, on success and on failure alike.
            super.endTransaction()
            // A full WAL checkpoint moves the log's pages into the main file before it is
            // compacted. The cursor is closed at once, as only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped when this call sits
            // within an outer transaction opened by the caller.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Schema constants shared by the open delegate, clearAllTables and the invalidation tracker.
     * The view uses a LEFT JOIN, so a review whose user isn't stored still appears, with null
     * user_name and user_avatar.
     */
    companion object {
        /**
         * Handed to the open delegate; a file stored with a different version goes through the
         * open helper's upgrade or downgrade path rather than createAllTables.
         */
        const val VERSION = 1
        /**
         * Written into the master table at creation and given to RoomOpenHelper as both the
         * identity hash and the legacy hash.
         */
        const val IDENTITY_HASH = "places-db-schema-1"
        private const val RoomOpenHelper_CREATE_MASTER =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"

        /**
         * Lists every table that CREATE_STATEMENTS makes, in the same alphabetical order. The view
         * and room_master_table are left out, so dropping, clearing and tracking all skip them. A
         * table added to CREATE_STATEMENTS but not here survives clearAllTables and notifies no
         * observers. Most tables use declared primary keys, often composite. Six (availabilities,
         * basket_item_options, basket_items, cross_ref_paged_businesses, menus, sort_options) use
         * an AUTOINCREMENT integer key, so a row inserted without one gets the next id.
         */
        val TABLES = arrayOf("active_filter_options", "address_details", "addresses", "articles", "availabilities", "awards", "basket_item_options", "basket_items", "baskets", "business_categories", "business_services", "business_settings", "businesses", "countries", "cross_ref_business_category", "cross_ref_business_service", "cross_ref_food_and_category", "cross_ref_paged_businesses", "cross_ref_similar_businesses", "events", "filter_options", "food", "food_options", "food_options_categories", "menu_categories", "menu_promotions", "menus", "merchants", "orders", "perk_activations_table", "perks_table", "promos", "remote_keys", "review_size", "reviews", "selected_preferences", "settings", "sort_options", "user_preferences", "users", "users_cashback")

        /** One table a row type; columns carry no declared type, so each value keeps the type it is bound with. */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `active_filter_options` (`id`, `user_id`, `type`, `feature_type`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `address_details` (`user_id`, `location_id`, `flat_suit_floor`, `delivery_option_id`, `instructions`, `time`, `business_or_building_name`, PRIMARY KEY(`user_id`, `location_id`))",
            "CREATE TABLE IF NOT EXISTS `addresses` (`user_id`, `lat`, `lng`, `full_address_line`, `sub_thoroughfare`, `thoroughfare`, `district`, `sub_locality`, `locality`, `post_code`, `sub_administrative_area`, `administrative_area`, `country`, `country_code`, `record_time`, PRIMARY KEY(`user_id`, `lat`, `lng`))",
            "CREATE TABLE IF NOT EXISTS `articles` (`id`, `business_id`, `title`, `description`, `media_links`, `hidden`, `created_at`, PRIMARY KEY(`id`, `business_id`))",
            "CREATE TABLE IF NOT EXISTS `availabilities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type`, `parent_id`, `day_of_week`, `next_available_day_of_week`, `from_sec_of_day`, `to_sec_of_day`, `disabled`, `to_sec_of_day_the_next_day`)",
            "CREATE TABLE IF NOT EXISTS `awards` (`id`, `perk_id`, `type`, `user_id`, `amount`, `merchant_id`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `basket_item_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parent_internal_id`, `options_category_id`, `option_id`, `amount`, `price`, `adjusted_name`)",
            "CREATE TABLE IF NOT EXISTS `basket_items` (`internal_id` INTEGER PRIMARY KEY AUTOINCREMENT, `basket_id`, `item_id`, `amount`, `options_hash`, `adjusted_price`)",
            "CREATE TABLE IF NOT EXISTS `baskets` (`user_id`, `basket_id`, `merchant_id`, `currency_code`, `order_fun`, `updated_at`, `calculated_at`, `subtotal`, `total`, `adjustments`, `awards`, `allergies`, `cooking_requests`, PRIMARY KEY(`user_id`, `basket_id`))",
            "CREATE TABLE IF NOT EXISTS `business_categories` (`id`, `name`, `translation_key`, `blacklisted_locales`, `whitelisted_locales`, `image_url`, `emoji`, `created_at`, `updated_at`, `v`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `business_services` (`id`, `name`, `translation_key`, `blacklisted_locales`, `whitelisted_locales`, `image_url`, `emoji`, `created_at`, `updated_at`, `v`, `is_dietary`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `business_settings` (`business_id`, `currency_code`, `delivery_radius_kms`, `stripe_region`, `global_cashback_perk_ids`, `global_cashback_percentage`, `payment_provider`, PRIMARY KEY(`business_id`))",
            "CREATE TABLE IF NOT EXISTS `businesses` (`business_id`, `creator_user`, `name`, `merchant`, `short_link`, `categories`, `bio`, `price_level`, `featured_image`, `logo_image`, `media_links`, `services`, `menu_setting_show_photo`, `menu_setting_price_type`, `menu_setting_discount_percentage`, `timezone`, `location_type`, `location_coordinates`, `address`, `place_index`, `website`, `phone`, `additionalPhone`, `enabled_sms_integration`, `chat_link`, `instagram`, `facebook`, `youtube`, `stripe_region`, `currency_code`, `currency_symbol`, `rating`, `rating_signals`, `menu_type`, `menu_web_link`, `pdf_menu_url`, `benefit_promo_offers`, `benefit_cashless_payments`, `benefit_pre_order`, `order_fun_eat_in`, `order_fun_pick_up`, `order_fun_delivery`, `order_count`, `approved`, `premium`, `partner`, `enabled`, `created_at`, `updated_at`, `sid`, `ordering_paused`, `can_order`, `media`, `reviews_count`, `last_active`, `country_code`, `country_name`, `external_services`, PRIMARY KEY(`business_id`, `merchant`))",
            "CREATE TABLE IF NOT EXISTS `countries` (`code`, `name`, `dial_code`, `emoji`, `currency_code`, PRIMARY KEY(`code`))",
            "CREATE TABLE IF NOT EXISTS `cross_ref_business_category` (`business_id`, `id`, PRIMARY KEY(`business_id`, `id`))",
            "CREATE TABLE IF NOT EXISTS `cross_ref_business_service` (`business_id`, `id`, PRIMARY KEY(`business_id`, `id`))",
            "CREATE TABLE IF NOT EXISTS `cross_ref_food_and_category` (`menu_id`, `food_id`, `category_id`, PRIMARY KEY(`menu_id`, `food_id`, `category_id`))",
            "CREATE TABLE IF NOT EXISTS `cross_ref_paged_businesses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lat_lng_id`, `feature_type`, `business_id`)",
            "CREATE TABLE IF NOT EXISTS `cross_ref_similar_businesses` (`owner_business_id`, `child_business_id`, PRIMARY KEY(`owner_business_id`, `child_business_id`))",
            "CREATE TABLE IF NOT EXISTS `events` (`id`, `business_id`, `title`, `description`, `from`, `to`, `price`, `media_links`, `attendee_count`, PRIMARY KEY(`id`, `business_id`))",
            "CREATE TABLE IF NOT EXISTS `filter_options` (`id`, `location_id`, `feature_type`, `filter_type`, PRIMARY KEY(`id`, `location_id`, `feature_type`, `filter_type`))",
            "CREATE TABLE IF NOT EXISTS `food` (`id`, `business_id`, `name`, `fee_ids`, `photo`, `photoW150`, `media`, `options`, `dietary_ids`, `weight`, `ingredients`, `price`, `description`, `calories`, `availability`, `allergen_ids`, `size`, `sizeUnit`, `vegetarianism`, `spicy_level`, `food_categories`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `food_options` (`id`, `options_category_id`, `title`, `min`, `max`, `default_count`, `calories`, `size`, `size_unit`, `available`, `price`, `allergen_ids`, PRIMARY KEY(`id`, `options_category_id`))",
            "CREATE TABLE IF NOT EXISTS `food_options_categories` (`id`, `menu_id`, `title`, `name`, `enabled`, `min`, `max`, `merchant`, `business`, PRIMARY KEY(`id`, `menu_id`))",
            "CREATE TABLE IF NOT EXISTS `menu_categories` (`id`, `menu_id`, `title`, `subtitle`, `enabled`, `merchant`, `business`, `order_index`, PRIMARY KEY(`id`, `menu_id`))",
            "CREATE TABLE IF NOT EXISTS `menu_promotions` (`id`, `name`, `merchant_id`, `business_id`, `description`, `enabled`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `menus` (`internal_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id`, `enabled`, `business_id`, `name`, `order_functions`, `type`)",
            "CREATE TABLE IF NOT EXISTS `merchants` (`id`, `name`, `image`, `enabled`, `subscription_trialed`, `updated_at`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `orders` (`id`, `user_id`, `user_name`, `business_id`, `merchant_id`, `order_no`, `type`, `number`, `status`, `currency_code`, `subtotal`, `total`, `timeslot`, `created_at`, `updated_at`, `items`, `adjustments`, `payments`, `source`, `delivery_address`, `basket_notes`, `phone`, `email`, `comment`, `deliveryNotes`, PRIMARY KEY(`id`, `user_id`, `business_id`))",
            "CREATE TABLE IF NOT EXISTS `perk_activations_table` (`user_id`, `award_id`, `perk_id`, `created_time`, PRIMARY KEY(`user_id`, `perk_id`, `award_id`))",
            "CREATE TABLE IF NOT EXISTS `perks_table` (`id`, `merchant`, `type`, `name`, `enabled`, `redemption`, `maxRedemptionPerOrder`, `currency`, `max`, `min`, `title`, `subtitle`, `stampImageUrl`, `backgroundImageUrl`, `backgroundColor`, `fontColour`, PRIMARY KEY(`id`, `merchant`))",
            "CREATE TABLE IF NOT EXISTS `promos` (`id`, `business_id`, `emoji_prize`, `category`, `goal_count`, `bonus_product`, `bonus_quantity`, `status`, `code`, `used`, `discount`, `displayed`, `period_fixed`, `days_of_week`, PRIMARY KEY(`id`, `business_id`))",
            "CREATE TABLE IF NOT EXISTS `remote_keys` (`feature_type`, `lat_lng_id`, `next_key`, PRIMARY KEY(`feature_type`, `lat_lng_id`))",
            "CREATE TABLE IF NOT EXISTS `review_size` (`business_id`, `size`, PRIMARY KEY(`business_id`))",
            "CREATE TABLE IF NOT EXISTS `reviews` (`id`, `business_id`, `user_id`, `text`, `show_for_place`, `rating`, `created_at`, `updated_at`, PRIMARY KEY(`id`, `business_id`, `user_id`))",
            "CREATE TABLE IF NOT EXISTS `selected_preferences` (`id`, `user_id`, `type`, PRIMARY KEY(`id`, `user_id`, `type`))",
            "CREATE TABLE IF NOT EXISTS `settings` (`user_id`, `is_onboarding_completed`, `active_lat`, `active_lng`, `is_using_current_location`, `payment_country_code`, `measurement_system`, `marketing_communication_country_code`, PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `sort_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `feature_type`, `user_id`, `sort_by_id`)",
            "CREATE TABLE IF NOT EXISTS `user_preferences` (`id`, `order`, `type`, `name`, `emoji`, `local_path`, PRIMARY KEY(`id`, `type`))",
            "CREATE TABLE IF NOT EXISTS `users` (`id`, `email`, `name`, `avatar`, `type`, `phone`, `createdAt`, `country`, `marketingAgreement`, `vegan`, `glutenFree`, `halal`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `users_cashback` (`user_id`, `amount_formatted`, `amount`, `created_at`, `updated_at`, `perk_id`, `perk_type`, `perk_name`, `perk_visualisation_title`, `perk_visualisation_sub_title`, `perk_discount_redemption`, `perk_discount_currency`, `perk_discount_max`, `perk_discount_min`, PRIMARY KEY(`user_id`))",
            "CREATE VIEW `reviews_db_view` AS SELECT r.`id` AS `id`, r.`business_id` AS `business_id`, u.`name` AS `user_name`, u.`avatar` AS `user_avatar`, r.`text` AS `text`, r.`rating` AS `rating`, r.`created_at` AS `created_at`, r.`updated_at` AS `updated_at` FROM `reviews` r LEFT JOIN `users` u ON u.`id` = r.`user_id`",
        )
    }
}
