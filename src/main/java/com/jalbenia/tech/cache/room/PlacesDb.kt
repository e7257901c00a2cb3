/*
 * Declares the Room database in three parts. It has abstract getters for the DAOs that
 * PlacesDb_Impl builds, further DAOs built lazily here from the database itself, and short-named
 * wrappers over RoomDatabase's transaction calls for those DAOs to use.
 */
package com.jalbenia.tech.cache.room

import androidx.room.RoomDatabase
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
import app.cache.dao.PreferencesDao
import app.cache.dao.SettingsDao

/**
 * The app's Room database (file "places-db", see PlacesDb_Impl for its tables and version). The
 * dependency component opens it with Room.databaseBuilder(context, PlacesDb::class.java,
 * "places-db").build() and takes each DAO from its getter.
 */
abstract class PlacesDb : RoomDatabase() {
    /**
     * Each of these is overridden in PlacesDb_Impl, where it returns one lazily built instance.
     */
    abstract fun filterDao(): PlaceFilterDao

    abstract fun preferencesDao(): PreferencesDao

    abstract fun merchantsDao(): MerchantsDao

    abstract fun cacheMetaDao(): CacheMetaDao

    abstract fun usersDao(): app.cache.dao.UserDao

    abstract fun settingsDao(): SettingsDao

    abstract fun businessSettingsDao(): BusinessSettingsDao

    abstract fun servicesDao(): BusinessServiceDao

    abstract fun ordersDao(): OrdersDao

    abstract fun availabilityDao(): AvailabilityDao

    abstract fun addressesDao(): AddressesDao

    abstract fun addressDetailsDao(): AddressDetailsDao

    abstract fun categoriesDao(): BusinessCategoryDao

    /**
     * Built on the first call and then kept, so each database has one instance, and nothing is
     * made for a DAO that is never asked for.
     */
    private val awardDao by lazy { cache.award.AwardDao(this) }
    fun awardDao(): cache.award.AwardDao = awardDao

    private val perkDao by lazy { cache.award.PerkDao(this) }
    fun perkDao(): cache.award.PerkDao = perkDao

    private val perkActivationDao by lazy { cache.award.PerkActivationDao(this) }
    fun perkActivationDao(): cache.award.PerkActivationDao = perkActivationDao

    private val menuPromotionDao by lazy { app.cache.entities.MenuPromotionDao(this) }
    fun menuPromotionDao(): app.cache.entities.MenuPromotionDao = menuPromotionDao

    /**
     * The cast requires this object to be a PlacesDb_Impl; any other subclass throws
     * ClassCastException on the first call.
     */
    private val businessRelationDao by lazy { app.cache.dao.BusinessRelationDao(this as PlacesDb_Impl) }
    fun businessRelationDao(): app.cache.dao.BusinessRelationDao = businessRelationDao

    private val basketDao by lazy { cache.basket.BasketDao(this) }
    fun basketDao(): cache.basket.BasketDao = basketDao

    /**
     * Same cast requirement as businessRelationDao.
     */
    private val optionDao by lazy { app.cache.dao.OptionDao(this as PlacesDb_Impl) }
    fun optionDao(): app.cache.dao.OptionDao = optionDao

    // Short names under which the compiled DAO code calls RoomDatabase's transaction members.
    fun i() = beginTransaction()
    /**
     * A write runs i, its statements, G, then v in a finally block; calling v without G first
     * rolls the transaction back.
     */
    fun G() = setTransactionSuccessful()
    fun v() = endTransaction()
    /**
     * Throws IllegalStateException on the main thread unless the builder allowed main-thread
     * queries.
     */
    fun e() = assertNotMainThread()
    /**
     * Compiles sql against the open connection before handing it on.
     */
    fun m(sql: String): P3.i_2 = P3.i_2.of(compileStatement(sql))
}
