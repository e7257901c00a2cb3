/*
 * Builds dependency objects on demand. Each instance is bound to one numeric id, and get() runs
 * the one branch of a single when expression that matches that id. Branches take their inputs from
 * the component's other provider fields or its application context, so one call can set off nested
 * get() calls on other providers before the outer object is built. Many branches ask the Room
 * database provider for a DAO. Repositories then combine those DAOs with the network API objects
 * read lazily from CacheDirectories. The result is cast to T without a runtime check, so id and T
 * must agree wherever a provider is created.
 */
package app.main

import android.app.Application
import android.content.Context
import android.location.Geocoder
import androidx.room.Room
import app.mellalix.ApiHolder
import app.mellalix.DistanceCalculator
import app.flow.mapping.AddressDetailsRepository
import app.auth2.AuthRepository
import app.availability.AvailabilityRepository
import app.basket3.BasketRepository
import app.brand.Brand
import app.branding.CurrentBrand
import app.business.BusinessRepository
import app.business.OpeningHoursHandler
import app.businesssettings.BusinessSettingsRepository
import app.cache.dao.AddressDetailsDao
import app.cache.dao.AddressesDao
import app.cache.dao.AvailabilityDao
import app.cache.dao.BasketDao
import app.cache.dao.BusinessCategoryDao
import app.cache.dao.BusinessRelationDao
import app.cache.dao.BusinessServiceDao
import app.cache.dao.BusinessSettingsDao
import app.cache.dao.CacheMetaDao
import app.cache.dao.MenuDao
import app.cache.dao.MerchantsDao
import app.cache.dao.OrdersDao
import app.cache.dao.PerksDao
import app.cache.dao.PlaceFilterDao
import app.cache.dao.PreferencesDao
import app.cache.dao.SettingsDao
import app.cache.dao.SortDao
import app.cache.dao.UserDao
import app.flow.resume.CacheStore
import app.cachemeta.CacheMetaRepository
import app.category.CategoryRepository
import app.config.AppConfig
import app.config.BrandConfigs
import app.connection.ConnectionHolder
import app.country.CountryRepository
import app.deeplink.DeepLinkResolver
import eventdetails.data.EventDetailsFetcher
import fcm.token.FcmTokenManager
import app.fetch2.SafeFetcher
import app.filter.FilterRepository
import app.flowsource.FlowSource
import auth.AppSettings
import app.location.AddressMapper
import app.location.LocationResolver
import app.location.PostcodeLookup
import app.menus.MenuRepository
import app.merchant.MerchantRepository
import app.network.BusinessApi
import app.network.CacheDirectories
import app.network.MainApi
import app.order.OrderRepository
import app.payment3.PaymentProcessor
import app.perks.PerksRepository
import app.photos.PhotoUploader
import app.places.PlacesRepository
import app.platform.AppEnvironment
import app.platform.Logger2
import app.platform.Logger3
import app.preferences.PreferencesRepository
import app.prefstore.PreferencesStore
import app.presets.PresetAppConfig
import app.qrcode.QrGenerator
import async.continuations.ScheduleLoader
import app.services.ServicesRepository
import app.auth.SessionMigrator
import app.settings.SettingsRepository
import app.sort.SortRepository
import app.sync.AppUpdateManager
import app.user.UserRepository
import com.jalbenia.tech.cache.room.PlacesDb

/**
 * Holds no state beyond the component and the id, so get() reruns its branch on every call. A
 * branch that calls a constructor yields a new object each time; any reuse of one instance has to
 * come from how the component stores or wraps these providers. Only ids 0 through 66 are handled.
 */
class SwitchingProvider<T>(
    val component: AppComponent2,
    val id: Int,
) : Gh.a_2<T> {
    /**
     * Generic types are erased at runtime, so the final cast to T cannot fail here. If a provider
     * is created with an id whose object does not match T, the ClassCastException appears later,
     * at the caller's first use of the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Every branch reads its dependencies first and calls a constructor, factory or DAO
        // accessor last, so all nested provider calls finish before the outer object exists.
        return when (id) {
            0 -> {
                val context = component.applicationContextModule.applicationContext
                val getApiConfig = component.configProvider.get() as AppConfig
                // The application context is cast to Application; if it were some other kind of
                // Context, this branch would throw ClassCastException instead of returning.
                ConnectionHolder(context as Application, getApiConfig)
            }
            1 -> {
                val brand = CurrentBrand.brand
                // The config is chosen by the ordinal of AppEnvironment.configSource, not by the
                // enum constant itself, so reordering that enum's constants changes which branch
                // runs. For example, ordinal 1 with CurrentBrand.brand equal to Brand.CreamDream
                // returns BrandConfigs.creamConfig. Ordinal 1 with a brand not listed falls
                // through to AppConfig(0), and any ordinal above 2 throws.
                when (AppEnvironment.configSource.ordinal) {
                    0 -> PresetAppConfig(1)
                    // Only ordinal 1 looks at the brand; ordinals 0 and 2 return the same config
                    // whatever CurrentBrand.brand holds.
                    1 -> when (brand) {
                        Brand.AriseCoffeeRoasters -> BrandConfigs.roastersConfig
                        Brand.CreamDream -> BrandConfigs.creamConfig
                        Brand.KickinKreole -> BrandConfigs.creoleConfig
                        Brand.Bonata -> BrandConfigs.classicConfig
                        Brand.Lubian -> BrandConfigs.urbanConfig
                        else -> AppConfig(0)
                    }
                    2 -> AppConfig(1)
                    else -> throw C2.P_2(0)
                }
            }
            2 -> {
                val localDataSource = component.settingsDaoProvider.get() as SettingsDao
                val remoteDataSource = component.mainApiProvider.get() as MainApi
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                val settingsDao = component.businessSettingsDaoProvider.get() as BusinessSettingsDao
                // The remote API is passed before the local SettingsDao, the reverse of the order
                // in which they are read. Arguments here match BusinessSettingsRepository's
                // parameters by position, so swapping two of the same type would still compile.
                BusinessSettingsRepository(remoteDataSource, localDataSource, datastoreRepository, settingsDao)
            }
            3 -> {
                // Every DAO branch fetches the database through placesDbProvider on each call
                // instead of keeping it. The DAO therefore comes from whatever PlacesDb instance
                // that provider returns at that moment.
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.settingsDao()
            }
            4 -> {
                val context = component.applicationContextModule.applicationContext
                // Room.databaseBuilder with the name places-db refers to that named SQLite
                // database in the app's database storage. build() is called with no migrations or
                // other options. Each run of this branch creates a new RoomDatabase object, so
                // sharing one database depends on how the component holds this provider.
                Room.databaseBuilder(context, PlacesDb::class.java, "places-db").build()
            }
            5 -> {
                val cacheDirectories = component.cacheDirectoriesProvider.get() as CacheDirectories
                // Reading value on the Kotlin Lazy creates the API object on first access. Later
                // reads on the same CacheDirectories instance return that same object; the
                // business API branch below works the same way.
                cacheDirectories.lazyMainApi.value
            }
            6 -> {
                val context = component.applicationContextModule.applicationContext
                val json = component.jsonProvider.get() as yi.b_2
                val cacheStore = component.cacheStoreProvider.get() as CacheStore
                // context.cacheDir is the app's private cache directory, taken from the Android
                // Context.
                CacheDirectories(context.cacheDir, json, cacheStore)
            }
            7 -> bd.a_2.e { ignoreUnknownKeys = true }
            8 -> {
                val context = component.applicationContextModule.applicationContext
                val getApiConfig = component.configProvider.get() as AppConfig
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                CacheStore(context, getApiConfig, datastoreRepository)
            }
            // SettingsRepository takes only the context and the object from jsonProvider. Unlike
            // BusinessSettingsRepository, it reads neither the database nor the API.
            9 -> {
                val context = component.applicationContextModule.applicationContext
                val json = component.jsonProvider.get() as yi.b_2
                SettingsRepository(context, json)
            }
            10 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.businessSettingsDao()
            }
            11 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                val businessApi = component.businessApiProvider.get() as BusinessApi
                val businessesDao = component.businessesDaoProvider.get() as BusinessRelationDao
                val pagingMediatorFactory =
                    component.searchBusinessesPagingMediatorFactoryProvider.get() as SearchBusinessesPagingMediatorFactory
                val filterRepository = component.filtersRepositoryProvider.get() as FilterRepository
                val openingHoursHandler = component.openingHoursHandlerProvider.get() as OpeningHoursHandler
                val availabilitiesRepository =
                    component.availabilitiesRepositoryProvider.get() as AvailabilityRepository
                // BusinessRepository takes seven inputs, the most of any branch. They are the
                // database and its business DAO, the business API, the paging mediator factory,
                // and the filter, opening-hours and availability objects. Each comes through its
                // own provider, so calling this branch runs get() on all seven first.
                BusinessRepository(placesDb, businessApi, businessesDao, pagingMediatorFactory, filterRepository, openingHoursHandler, availabilitiesRepository)
            }
            12 -> {
                val cacheDirectories = component.cacheDirectoriesProvider.get() as CacheDirectories
                cacheDirectories.lazyBusinessApi.value
            }
            13 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.businessesDao()
            }
            // Passes this SwitchingProvider, the one created with id 14, to the factory. The
            // factory thus holds a reference back to the component through it.
            14 -> SearchBusinessesPagingMediatorFactory(this)
            15 -> {
                val filterDao = component.filterDaoProvider.get() as PlaceFilterDao
                val serviceDao = component.servicesDaoProvider.get() as BusinessServiceDao
                // FilterRepository reads both the place-filter DAO and the business-service DAO.
                // The same servicesDaoProvider also feeds ServicesRepository further down.
                FilterRepository(filterDao, serviceDao)
            }
            16 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.filterDao()
            }
            17 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.servicesDao()
            }
            // Built with no arguments, so it depends on no other provider. The same holds for
            // DistanceCalculator and FlowSource.
            18 -> OpeningHoursHandler()
            19 -> {
                val availabilityDao = component.availabilityDaoProvider.get() as AvailabilityDao
                AvailabilityRepository(availabilityDao)
            }
            20 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.availabilityDao()
            }
            21 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                val merchantDao = component.merchantsDaoProvider.get() as MerchantsDao
                // MerchantRepository is in turn requested by the PlacesRepository branch through
                // merchantsRepositoryProvider.
                MerchantRepository(mainApi, datastoreRepository, merchantDao)
            }
            22 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.merchantsDao()
            }
            23 -> {
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                // CountryRepository depends only on AuthRepository, so building it runs the
                // authRepositoryProvider chain first.
                CountryRepository(authRepository)
            }
            24 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                val fcmRepository = component.fcmRepositoryProvider.get() as FcmTokenManager
                // AuthRepository combines the main API, AppSettings and an FcmTokenManager. It is
                // itself an input to the country, location and session-migration branches.
                AuthRepository(mainApi, datastoreRepository, fcmRepository)
            }
            25 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                FcmTokenManager(mainApi, datastoreRepository)
            }
            26 -> {
                val context = component.applicationContextModule.applicationContext
                val geocoder = component.addressMapperProvider.get() as AddressMapper
                val postcodeLookup = component.postcodeLookupProvider.get() as PostcodeLookup
                val addressesDao = component.addressesDaoProvider.get() as AddressesDao
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                val mainApi = component.mainApiProvider.get() as MainApi
                // Arguments are fetched in one order and passed in another. LocationResolver
                // receives context, authRepository, addressesDao, geocoder, postcodeLookup and
                // mainApi in that positional order. The local named geocoder holds an
                // AddressMapper, not an Android Geocoder.
                LocationResolver(context, authRepository, addressesDao, geocoder, postcodeLookup, mainApi)
            }
            27 -> {
                val context = component.applicationContextModule.applicationContext
                // A fresh android.location.Geocoder is built from the application context on each
                // call, using the default locale, and then wrapped by AddressMapper.
                val geocoder = Geocoder(context)
                AddressMapper(geocoder)
            }
            28 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                PostcodeLookup(mainApi)
            }
            29 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.addressesDao()
            }
            30 -> DistanceCalculator()
            31 -> {
                val locationResolver = component.locationResolverProvider.get() as LocationResolver
                // ApiHolder receives the LocationResolver from locationResolverProvider. Building
                // it therefore pulls in every input LocationResolver needs.
                ApiHolder(locationResolver)
            }
            32 -> {
                val addressDetailsDao = component.addressDetailsDaoProvider.get() as AddressDetailsDao
                AddressDetailsRepository(addressDetailsDao)
            }
            33 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.addressDetailsDao()
            }
            34 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                val mainApi = component.mainApiProvider.get() as MainApi
                val menuDao = component.menuDaoProvider.get() as MenuDao
                val openingHoursHandler = component.openingHoursHandlerProvider.get() as OpeningHoursHandler
                // MenuRepository takes the PlacesDb and its MenuDao separately. It also takes an
                // OpeningHoursHandler from the same provider BusinessRepository reads.
                MenuRepository(placesDb, mainApi, menuDao, openingHoursHandler)
            }
            35 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.menuDao()
            }
            36 -> {
                val basketDao = component.basketDaoProvider.get() as BasketDao
                val mainApi = component.mainApiProvider.get() as MainApi
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                BasketRepository(basketDao, mainApi, datastoreRepository)
            }
            37 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.basketDao()
            }
            38 -> {
                val serviceDao = component.servicesDaoProvider.get() as BusinessServiceDao
                val mainApi = component.mainApiProvider.get() as MainApi
                ServicesRepository(serviceDao, mainApi)
            }
            39 -> {
                val context = component.applicationContextModule.applicationContext
                // Logger2 here and Logger3 further down are each built from the application
                // context alone.
                Logger2(context)
            }
            40 -> {
                val context = component.applicationContextModule.applicationContext
                AppUpdateManager(context)
            }
            41 -> {
                val context = component.applicationContextModule.applicationContext
                val json = component.jsonProvider.get() as yi.b_2
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                val preferencesDao = component.preferencesDaoProvider.get() as PreferencesDao
                // PreferencesStore is built right here rather than taken from a provider. Each
                // call makes a new store that only this PreferencesRepository sees.
                val preferencesStore = PreferencesStore(context, json, datastoreRepository)
                PreferencesRepository(preferencesStore, preferencesDao)
            }
            42 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.preferencesDao()
            }
            43 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val userDao = component.usersDaoProvider.get() as UserDao
                UserRepository(mainApi, userDao)
            }
            44 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.usersDao()
            }
            45 -> {
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                val userRepository = component.userRepositoryProvider.get() as UserRepository
                // SessionMigrator needs both AuthRepository and UserRepository, so this branch
                // reaches both of their providers before construction.
                SessionMigrator(authRepository, userRepository)
            }
            46 -> {
                val context = component.applicationContextModule.applicationContext
                QrGenerator(context)
            }
            47 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val placesDb = component.placesDbProvider.get() as PlacesDb
                val merchantRepository = component.merchantsRepositoryProvider.get() as MerchantRepository
                // PlacesRepository takes the database object directly, next to MerchantRepository,
                // instead of a single DAO.
                PlacesRepository(mainApi, placesDb, merchantRepository)
            }
            48 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                // ScheduleLoader, EventDetailsFetcher and SafeFetcher each take only the main API
                // object.
                ScheduleLoader(mainApi)
            }
            49 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val perksDao = component.perksDaoProvider.get() as PerksDao
                PerksRepository(mainApi, perksDao)
            }
            50 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.perksDao()
            }
            51 -> {
                val sortDao = component.sortDaoProvider.get() as SortDao
                SortRepository(sortDao)
            }
            52 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.sortDao()
            }
            53 -> fi.M_2.b
            54 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val categoriesDao = component.categoriesDaoProvider.get() as BusinessCategoryDao
                CategoryRepository(mainApi, categoriesDao)
            }
            55 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.categoriesDao()
            }
            56 -> {
                val context = component.applicationContextModule.applicationContext
                val json = component.jsonProvider.get() as yi.b_2
                val cacheMetaDao = component.cacheMetaDaoProvider.get() as CacheMetaDao
                // CacheMetaRepository combines the context, the object from jsonProvider and
                // CacheMetaDao.
                CacheMetaRepository(context, json, cacheMetaDao)
            }
            57 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.cacheMetaDao()
            }
            58 -> {
                val context = component.applicationContextModule.applicationContext
                Logger3(context)
            }
            59 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val businessRepository = component.businessRepositoryProvider.get() as BusinessRepository
                // DeepLinkResolver gets BusinessRepository through its provider. Resolving this
                // branch can therefore pull in every input of BusinessRepository.
                DeepLinkResolver(mainApi, businessRepository)
            }
            60 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                EventDetailsFetcher(mainApi)
            }
            61 -> FlowSource()
            62 -> {
                val context = component.applicationContextModule.applicationContext
                val mainApi = component.mainApiProvider.get() as MainApi
                val ordersDao = component.ordersDaoProvider.get() as OrdersDao
                // OrderRepository and PaymentProcessor both read ordersDaoProvider.
                // OrderRepository also needs the context, while PaymentProcessor needs
                // AppSettings.
                OrderRepository(context, mainApi, ordersDao)
            }
            63 -> {
                val placesDb = component.placesDbProvider.get() as PlacesDb
                placesDb.ordersDao()
            }
            64 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                val ordersDao = component.ordersDaoProvider.get() as OrdersDao
                val datastoreRepository = component.appSettingsProvider.get() as AppSettings
                PaymentProcessor(mainApi, ordersDao, datastoreRepository)
            }
            65 -> {
                val context = component.applicationContextModule.applicationContext
                val mainApi = component.mainApiProvider.get() as MainApi
                val configService = component.configProvider.get() as AppConfig
                // Besides ConnectionHolder and CacheStore, this is the only branch that reads
                // configProvider.
                PhotoUploader(context, mainApi, configService)
            }
            66 -> {
                val mainApi = component.mainApiProvider.get() as MainApi
                // This is the highest id handled. Any other id, including a negative one, reaches
                // the else branch, which throws AssertionError with the id as its message.
                SafeFetcher(mainApi)
            }
            else -> throw AssertionError(id)
        } as T
    }
}
