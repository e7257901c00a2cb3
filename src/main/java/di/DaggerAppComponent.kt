/*
 * Builds the app's object graph by hand. Long-lived services are memoized providers, created on
 * their first get(). View models, assisted factories and a few use cases are built fresh on every
 * call. The Builder supplies the Application, which the providers use for Android services.
 * appViewModelFactory then asks createViewModel by class name, and each branch pulls what it needs
 * from the providers. Initializers only capture lambdas, so a provider may refer to one declared
 * further down. A get() run directly in a field initializer would read a field not yet assigned.
 * The push service gets its fields from the same singletons through
 * injectPaFirebaseMessagingService.
 */
package di

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.session.D_2
import app.intercom.IntercomRepository
import app.main.ViewModelRegistry
import app.flow.resume.CacheStore
import app.network.BusinessApi
import app.network.CacheDirectories
import app.network.MainApi
import auth.AppSettings
import dagger.internal.DoubleCheck
import kotlinx.serialization.json.Json
import intercom.IntercomRepositoryImpl
import javax.inject.Provider
import network.ConnectivityManagerNetworkMonitor
import app.auth2.AuthRepository
import com.jalbenia.tech.auth.signup.SignUpViewModel
import fcm.token.FcmTokenManager
import session.SessionDao
import session.SessionRepository
import settings.SettingsStore

/**
 * Hand-written counterpart of Dagger's generated component: builder().application(app).build().
 * Each binding is a provider; the singletons are created once, on first use.
 */
class DaggerAppComponent private constructor(val application: Application) : AppComponent,
    com.jalbenia.tech.fcm.PaFirebaseMessagingService_GeneratedInjector {

    /**
     * Wraps create in Dagger's DoubleCheck. The first get() runs create under a lock, and every
     * later get() returns that same instance. A singleton therefore lives as long as this
     * component, and nothing is built before its first get().
     */
    private fun <T> singleton(create: () -> T): Provider<T> = DoubleCheck.provider(dagger.internal.Provider { create() })

    /**
     * The support-chat repository goes to email sign-in, Google sign-in, the profile use case and
     * the push service, so all of them work on one instance.
     */
    override val intercomRepositoryProvider: Provider<IntercomRepository> =
        singleton { IntercomRepositoryImpl(application) }

    /** The app's stored settings and session (one per application). */
    val appSettingsProvider: Provider<app.datastore.SettingsRepository> =
        singleton { app.datastore.SettingsRepository(application) }

    /** The build's configuration; the Places app is none of the branded configs, so AppConfig(0). */
    val configProvider: Provider<config.AppConfig> = singleton { config.AppConfig(0) }
    // The app store's update check that the home tab's update banner follows
    val appUpdateManagerProvider: Provider<app.sync.AppUpdateManager> = singleton { app.sync.AppUpdateManager(application) }

    /** The JSON format of the backend's replies; unknown keys are ignored. */
    val jsonProvider: Provider<Json> = singleton { Json { ignoreUnknownKeys = true } }

    /**
     * Both backend APIs come out of this one object, through lazyMainApi and lazyBusinessApi. Its
     * first get() also builds the JSON, configuration and app settings singletons.
     */
    val cacheDirectoriesProvider: Provider<CacheDirectories> = singleton {
        // application.cacheDir is the app's private cache directory, which the system may clear
        // when storage runs low.
        CacheDirectories(application.cacheDir, jsonProvider.get(), CacheStore(application, configProvider.get(), appSettingsProvider.get()))
    }

    /**
     * The cast throws ClassCastException on the first get() if the lazy value is not a MainApi.
     * Every later get() returns the same API object.
     */
    val mainApiProvider: Provider<MainApi> = singleton { cacheDirectoriesProvider.get().lazyMainApi.value as MainApi }

    /** Registers the device's push token with the backend. */
    val fcmTokenManagerProvider: Provider<FcmTokenManager> =
        singleton { FcmTokenManager(mainApiProvider.get(), appSettingsProvider.get()) }

    /** Sign-in, sign-up and the session they store. */
    val authRepositoryProvider: Provider<AuthRepository> =
        singleton { AuthRepository(mainApiProvider.get(), appSettingsProvider.get(), fcmTokenManagerProvider.get()) }

    /** The app's Room database, file "places-db". */
    val placesDbProvider: Provider<com.jalbenia.tech.cache.room.PlacesDb> = singleton {
        // Every DAO in this class comes from this one database instance. Room's change tracking
        // therefore spans them all: a write through one DAO re-emits the Flow queries of another
        // DAO on the same tables.
        androidx.room.Room.databaseBuilder(application, com.jalbenia.tech.cache.room.PlacesDb::class.java, "places-db").build()
    }

    /**
     * The DAO is taken from the shared database. UserRepository pairs it with the backend, and
     * sign-in, the profile code and personal details all reach users through that one repository
     * singleton.
     */
    val usersDaoProvider: Provider<app.cache.dao.UserDao> = singleton { placesDbProvider.get().usersDao() }

    val userRepositoryProvider: Provider<app.user.UserRepository> =
        singleton { app.user.UserRepository(mainApiProvider.get(), usersDaoProvider.get()) }

    /** Email sign-in: the session, then the user, then the support chat. */
    val loginUseCaseProvider: Provider<auth.LoginUseCase> = singleton {
        // Email sign-in shares the auth, user, chat and push-token singletons with the Google
        // sign-in below, so both paths work on the same instances.
        app.auth.EmailLoginUseCaseImpl(authRepositoryProvider.get(), userRepositoryProvider.get(), intercomRepositoryProvider.get(), fcmTokenManagerProvider.get())
    }

    /** The profile use case: loads the user's profile after a sign-in; signs the user out. */
    val businessUseCaseProvider: Provider<app.actions3.BusinessUseCase> = singleton {
        // This instance goes to the profile screen, account deletion and Google sign-in.
        // BusinessUseCase(application), used for the food pager, the menu details and the
        // preferences, builds separate instances.
        app.actions3.BusinessUseCase(userRepositoryProvider.get(), authRepositoryProvider.get(), fcmTokenManagerProvider.get(), intercomRepositoryProvider.get())
    }

    /** The stored session and its user. */
    val focusNodeHolderProvider: Provider<app.flow.FocusNodeHolder> =
        singleton { app.flow.FocusNodeHolder(authRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get()) }

    /** Google sign-in: the token exchange, the profile, the session and the support chat. */
    val tokenLoginUseCaseProvider: Provider<app.auth.TokenLoginUseCaseImpl> = singleton {
        // Needs focusNodeHolderProvider, which in turn reads settingsRepositoryProvider, declared
        // further down. This works because each lookup waits inside a provider lambda until the
        // first get().
        app.auth.TokenLoginUseCaseImpl(authRepositoryProvider.get(), businessUseCaseProvider.get(),
            focusNodeHolderProvider.get(), intercomRepositoryProvider.get(), fcmTokenManagerProvider.get())
    }

    /** The signed-in user's row of the settings table (onboarding, units). */
    val userSettingsStoreProvider: Provider<app.settings.data.UserSettingsStore> =
        singleton { app.settings.data.UserSettingsStore(userIdUseCaseProvider.get(), placesDbProvider.get().settingsDao()) }

    /** Uploads photos (the avatar) to the backend's image store. */
    val photoUploaderProvider: Provider<app.photos.PhotoUploader> =
        singleton { app.photos.PhotoUploader(application, mainApiProvider.get(), configProvider.get()) }

    /**
     * Hands out the very same provider object, so App's merchant repository and the rest of the
     * graph share one MainApi.
     */
    override val merchantApiProvider: Provider<MainApi> get() = mainApiProvider

    /**
     * A plain, unmemoized Provider. Each get() still returns the memoized settings singleton, so
     * every caller sees one AppSettings instance.
     */
    override val preferencesStoreProvider: Provider<AppSettings> = Provider { appSettingsProvider.get() }

    /**
     * Built once from the same CacheDirectories singleton as the main API. It throws
     * ClassCastException on the first get() if the lazy value is not a BusinessApi.
     */
    val businessApiProvider: Provider<BusinessApi> = singleton { cacheDirectoriesProvider.get().lazyBusinessApi.value as BusinessApi }

    /** Places (business): the business API, cached through the business DAO; home, details and deep links read it. */
    val businessRepositoryProvider: Provider<app.cache.places.BusinessRepository> = singleton {
        val db = placesDbProvider.get()
        // The repository gets its own FilterRepository, AvailabilityRepository and NoteRecord,
        // built here. View models that build another FilterRepository or AvailabilityRepository
        // over the same DAOs get separate objects reading the same tables.
        app.cache.places.BusinessRepository(
            db, businessApiProvider.get(), db.businessRelationDao(), app.main.ConfigHolder(db.addressesDao() as app.cache.dao.AddressDao),
            app.filter.FilterRepository(db.filterDao(), db.servicesDao()), app.cache.places.NoteRecord(),
            app.availability.AvailabilityRepository(db.availabilityDao()),
        )
    }

    /**
     * Reads the session through SessionDao over the same app settings singleton that
     * AuthRepository is given.
     */
    val sessionRepositoryProvider: Provider<SessionRepository> =
        singleton { SessionRepository(SessionDao(appSettingsProvider.get())) }

    /**
     * Its stateFlow is read while SettingsStore is built. So the first get() here also creates the
     * places sync singleton and everything that sync needs.
     */
    val settingsStoreProvider: Provider<SettingsStore> = singleton {
        // A private SharedPreferences file named settings, kept apart from the datastore settings
        // singleton.
        SettingsStore(application.getSharedPreferences("settings", Context.MODE_PRIVATE), authRepositoryProvider.get(),
            placesSyncProvider.get().stateFlow)
    }

    /**
     * One connectivity monitor is shared by the main screen, the add-to-basket screen and the
     * map-and-list screen.
     */
    val networkMonitorProvider: Provider<ConnectivityManagerNetworkMonitor> =
        singleton { ConnectivityManagerNetworkMonitor(application) }

    /**
     * Built over the backend, the app settings and two DAOs of the one database.
     * focusNodeHolderProvider, declared above, uses it, which is fine because the lookup only
     * happens when that holder is first created.
     */
    override val settingsRepositoryProvider: Provider<app.settings.data.SettingsRepository> = singleton {
        val db = placesDbProvider.get()
        app.settings.data.SettingsRepository(mainApiProvider.get(), db.settingsDao(), appSettingsProvider.get(), db.businessSettingsDao())
    }

    /**
     * The merchants DAO singleton. Every MerchantRepository built in this class reads through it,
     * though each of those repositories is a new object.
     */
    override val merchantsDaoProvider: Provider<app.cache.dao.MerchantsDao> = singleton { placesDbProvider.get().merchantsDao() }

    /**
     * The user-scoped stores and view models here take the signed-in user's id from this one use
     * case over the app settings.
     */
    override val userIdUseCaseProvider: Provider<usecase.UserIdUseCase> = singleton { usecase.UserIdUseCase(appSettingsProvider.get()) }

    /**
     * The resolver gets MainApi twice, once inside PostcodeLookup and once directly.
     * Geocoder(application) uses the device's default locale.
     */
    override val locationRepositoryProvider: Provider<app.location.LocationResolver> = singleton {
        app.location.LocationResolver(
            application, authRepositoryProvider.get(), placesDbProvider.get().addressesDao(),
            app.location.AddressMapper(android.location.Geocoder(application)), app.location.PostcodeLookup(mainApiProvider.get()), mainApiProvider.get(),
        )
    }

    /** The address the location pane holds for the update-address form (one per application). */
    val locationStateProvider: Provider<app.location.sheet.LocationState> = singleton { app.location.sheet.LocationState() }

    /** The user with the coordinates of the address in use, as the place screens search around it. */
    val placeLocationProvider: Provider<app.location.LocationRepository> =
        singleton { app.location.LocationRepository(userIdUseCaseProvider.get(), locationRepositoryProvider.get(), settingsRepositoryProvider.get()) }

    /** Keeps the address the user picks (cached, the settings' active location, its details). */
    val addressStoreProvider: Provider<app.address.AddressStore> = singleton {
        // Refers to addressDetailsRepositoryProvider, declared just below. The order of
        // declarations only matters if a get() moves out of the lambda.
        app.address.AddressStore(locationRepositoryProvider.get(), addressDetailsRepositoryProvider.get(), userIdUseCaseProvider.get(), focusNodeHolderProvider.get())
    }

    /** The details kept for each of the user's addresses. */
    val addressDetailsRepositoryProvider: Provider<app.flow.mapping.AddressDetailsRepository> =
        singleton { app.flow.mapping.AddressDetailsRepository(placesDbProvider.get().addressDetailsDao()) }

    /** The orders: fetched from the backend, kept in the orders table (the push service and the order screens use it). */
    val orderRepositoryProvider: Provider<app.order.OrderRepository> =
        singleton { app.order.OrderRepository(application, mainApiProvider.get(), placesDbProvider.get().ordersDao()) }

    /** The awards and perks: fetched from the backend, kept in PlacesDb (the push service refreshes them). */
    val placesRepositoryProvider: Provider<app.perks.data.PlacesRepository> = singleton {
        // PlacesRepository gets a MerchantRepository built here. It is separate from those created
        // per view model further down, though all of them use the same merchants DAO.
        app.perks.data.PlacesRepository(mainApiProvider.get(), placesDbProvider.get(),
            app.merchant.MerchantRepository(mainApiProvider.get(), appSettingsProvider.get(), merchantsDaoProvider.get()))
    }

    /** The signed-in user's stored awards with their perks (the wallet and the claim screen read them). */
    fun awardsGuardUseCase(): app.nfc.payment.AwardsGuardUseCase =
        app.nfc.payment.AwardsGuardUseCase(userIdUseCaseProvider.get(), placesRepositoryProvider.get())

    // ---- the basket ----
    /** The baskets: stored in PlacesDb's basket tables, priced by the backend's `basket`. */
    val basketRepositoryProvider: Provider<app.basket3.BasketRepository> =
        singleton { app.basket3.BasketRepository(placesDbProvider.get().basketDao(), mainApiProvider.get(), appSettingsProvider.get()) }

    /** The wallet's data: loyalty cards, cashback, QR card (the wallet and the checkout's cashback screen read it). */
    fun walletRepository(): app.util2.ProgressState =
        app.util2.ProgressState(mainApiProvider.get(), appSettingsProvider.get(), placesRepositoryProvider.get(), awardsGuardUseCase())

    /**
     * Field injection for the push service. Each field receives the component's singleton, so push
     * handling works on the same token manager, orders, awards and user id that the screens use.
     */
    override fun injectPaFirebaseMessagingService(service: com.jalbenia.tech.fcm.PaFirebaseMessagingService) {
        service.fcmRepository = fcmTokenManagerProvider.get()
        service.intercomRepository = intercomRepositoryProvider.get()
        service.orderRepository = orderRepositoryProvider.get()
        service.awardsRepository = placesRepositoryProvider.get()
        service.userIdUseCase = userIdUseCaseProvider.get()
    }

    /**
     * A new use case on every call, over the orders DAO; this method caches nothing.
     */
    override fun activityOrderUseCase(): usecase.ActivityOrderUseCase = usecase.ActivityOrderUseCase(placesDbProvider.get().ordersDao())

    override val reverseGeocodeLocationUseCaseProvider: Provider<usecase.ReverseGeocodeLocationUseCase> =
        singleton { usecase.ReverseGeocodeLocationUseCase(locationRepositoryProvider.get()) }

    /**
     * Also built fresh on each call, from the shared API and the orders DAO.
     */
    override fun orderHandler(): order.OrderHandler = order.OrderHandler(mainApiProvider.get(), placesDbProvider.get().ordersDao())

    /**
     * Each call builds a new ViewModelRegistry over this component and an app.main.AppComponent
     * wrapping it.
     */
    override fun activityComponent(activity: Activity, holder: D_2): Any =
        ViewModelRegistry(this, app.main.AppComponent(this))

    // ---- the places cache, the start's sync and the main screen's view model ----

    /** The start's sync: session, settings, categories, services, default address, nearby places. */
    val placesSyncProvider: Provider<app.places3.PlacesSync> = singleton {
        // The sync builds its own CountryRepository, SessionMigrator, menu repository and service
        // repository. These are separate from the copies the view models below create.
        val db = placesDbProvider.get()
        // The same settings repository goes both to the sync and to its AddressResolver.
        val settings = settingsRepositoryProvider.get()
        // The SupervisorJob keeps one failed child coroutine from cancelling the scope or its
        // siblings. The scope runs on Dispatchers.Default and is held by the singleton sync for
        // the component's life.
        app.places3.PlacesSync(
            state.CountryRepository(authRepositoryProvider.get()),
            app.auth.SessionMigrator(authRepositoryProvider.get(), userRepositoryProvider.get()),
            authRepositoryProvider.get(),
            settings,
            preferencesRepositoryProvider.get(),
            menurepo.MenuRepository(mainApiProvider.get(), db.categoriesDao()),
            app.business3.BusinessRepository(db.servicesDao(), mainApiProvider.get()),
            app.places3.AddressResolver(settings, locationRepositoryProvider.get(), focusNodeHolderProvider.get()),
            basketRepositoryProvider.get(),
            businessRepositoryProvider.get(),
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default),
        )
    }

    /**
     * Matches the fully qualified class name that appViewModelFactory passes as modelClass.name.
     * Moving or renaming a view model class needs the string here changed too, or the else branch
     * throws. Each call builds a new instance, which ViewModelProvider then keeps per owner.
     * handle carries saved state and route arguments, and some branches read those by key, falling
     * back to "" when the key is missing.
     */
    override fun createViewModel(className: String, handle: SavedStateHandle): ViewModel = when (className) {
        "com.jalbenia.tech.orders.list.OrderListViewModel" -> com.jalbenia.tech.orders.list.OrderListViewModel(
            userIdUseCaseProvider.get(), ordersdata.OrdersRepository(placesDbProvider.get().ordersDao()), orderRepositoryProvider.get())
        // orders: an order's status
        "com.jalbenia.tech.orders.details.OrderDetailsViewModel" -> com.jalbenia.tech.orders.details.OrderDetailsViewModel(
            handle, orderRepositoryProvider.get(), repository.NewsRepository(businessRepositoryProvider.get()),
            app.merchant.MerchantRepository(mainApiProvider.get(), appSettingsProvider.get(), merchantsDaoProvider.get()),
            invoice.fee.ServiceFeeInvoiceProvider(configProvider.get(),
                app.auth.SessionMigrator(authRepositoryProvider.get(), userRepositoryProvider.get())))
        // The notification inbox
        "com.jalbenia.tech.notifications.NotificationListViewModel" -> com.jalbenia.tech.notifications.NotificationListViewModel(
            userIdUseCaseProvider.get(), notificationdata.NotificationRepository(mainApiProvider.get()))
        "com.jalbenia.tech.redeem.RedeemCodeViewModel" -> com.jalbenia.tech.redeem.RedeemCodeViewModel(app.fetch2.SafeFetcher(mainApiProvider.get()))
        "com.jalbenia.tech.auth.signup.SignUpViewModel" -> SignUpViewModel(authRepositoryProvider.get())
        "com.jalbenia.tech.auth.options.AuthOptionsViewModel" -> com.jalbenia.tech.auth.options.AuthOptionsViewModel(
            app.signin.GoogleSignInManager(application, configProvider.get()), tokenLoginUseCaseProvider.get(), authRepositoryProvider.get())
        "com.jalbenia.tech.auth.login.LoginWithEmailViewModel" ->
            com.jalbenia.tech.auth.login.LoginWithEmailViewModel(authRepositoryProvider.get(), kotlinx.coroutines.Dispatchers.IO, loginUseCaseProvider.get())
        // A place's reviews and writing one
        "com.jalbenia.tech.review.list.ReviewListViewModel" -> com.jalbenia.tech.review.list.ReviewListViewModel(handle,
            app.business.BusinessDataSource(businessRepositoryProvider.get()), app.business.RatingFetcher(businessRepositoryProvider.get()))
        "com.jalbenia.tech.review.add.AddReviewViewModel" ->
            com.jalbenia.tech.review.add.AddReviewViewModel(handle, app.business.RatingFetcher(businessRepositoryProvider.get()))
        // Food pager: a menu category's dishes with their basket amounts (the first commit builds it per category chip);
        // no first-commit line names a currency or show-prices argument, so no currency code and prices shown.
        "com.jalbenia.tech.menu.details.pager.FoodPagerViewModel" -> com.jalbenia.tech.menu.details.pager.FoodPagerViewModel(
            handle["arg-menu-id"], handle["arg-category-id"] ?: "", "", handle["arg-business-id"] ?: "",
            handle["arg-timezone"] ?: "", true, menuRepositoryProvider.get(), basketRepositoryProvider.get(),
            app.business3.BusinessRepository(placesDbProvider.get().servicesDao(), mainApiProvider.get()), app.actions3.BusinessUseCase(application))
        // A place's menu and its dish search.
        "com.jalbenia.tech.menu.details.MenuDetailsViewModel" -> {
            // One business repository fills several constructor parameters: it is wrapped in
            // BusinessDataSource and also passed directly three times.
            val places = businessRepositoryProvider.get()
            val menus = menuRepositoryProvider.get()
            // A fresh AvailabilityRepository over the same availability DAO as the one inside the
            // business repository. MenuDetailsRepository and LocationAccessChecker share it.
            val availability = app.availability.AvailabilityRepository(placesDbProvider.get().availabilityDao())
            // MenuDetailsRepository and MenuLoader both get the singleton menu repository.
            // HomeRepository and BusinessUseCase are new objects made here.
            com.jalbenia.tech.menu.details.MenuDetailsViewModel(handle, app.business.BusinessDataSource(places), places, locationRepositoryProvider.get(),
                places, places, app.home.HomeRepository(), app.menudetails.MenuDetailsRepository(places, menus, availability,
                    placesDbProvider.get().basketDao(), userIdUseCaseProvider.get()),
                blocks.MenuLoader(menus, places, app.actions3.BusinessUseCase(application), app.location.access.LocationAccessChecker(availability, menus)))
        }
        // The basket
        "com.jalbenia.tech.basket.add.AddToBasketViewModel" -> {
            // This one use case is handed to the view model twice.
            val menu = basketui.AddToBasketUseCase(mainApiProvider.get(), businessApiProvider.get())
            // BasketStore reads the basket DAO directly, alongside the basket repository singleton
            // that BasketService wraps.
            com.jalbenia.tech.basket.add.AddToBasketViewModel(handle, application, menu, userIdUseCaseProvider.get(),
                app.basket2.BasketService(basketRepositoryProvider.get(), 1), cart.BasketStore(placesDbProvider.get().basketDao()), menu,
                analytics.AnalyticsTracker(), app.business3.BusinessRepository(placesDbProvider.get().servicesDao(), mainApiProvider.get()),
                networkMonitorProvider.get())
        }
        "com.jalbenia.tech.places.MainActivityViewModel" -> com.jalbenia.tech.places.MainActivityViewModel(
            placesSyncProvider.get(), settingsStoreProvider.get(), sessionRepositoryProvider.get(), networkMonitorProvider.get(),
            app.deeplink.DeepLinkResolver(mainApiProvider.get(), businessRepositoryProvider.get()), businessRepositoryProvider.get())
        "com.jalbenia.tech.basket.basket.BasketViewModel" -> com.jalbenia.tech.basket.basket.BasketViewModel(handle, userIdUseCaseProvider.get(),
            business.BusinessStateFactory(businessApiProvider.get(), mainApiProvider.get(), businessRepositoryProvider.get()),
            app.cache.tasks.BasketUseCase(placesDbProvider.get().basketDao(), app.basket.args.BasketArgs(handle).businessId, basketRepositoryProvider.get()),
            order.OrderPlacement(orderRepositoryProvider.get(), placesDbProvider.get().basketDao(),
                appSettingsProvider.get().tokensPreferences),
            order.AddressUseCase(userIdUseCaseProvider.get(), placesDbProvider.get()), analytics.AnalyticsTracker())
        // A place's outside services (booking links).
        "com.jalbenia.tech.business.details.services.external.ExternalServicesViewModel" ->
            com.jalbenia.tech.business.details.services.external.ExternalServicesViewModel(handle, businessRepositoryProvider.get())
        // The pictures of a place or an article.
        "com.jalbenia.tech.gallery.GalleryViewModel" ->
            com.jalbenia.tech.gallery.GalleryViewModel(handle, com.jalbenia.tech.gallery.GalleryRepository(businessRepositoryProvider.get()))
        // The order functions of a merchant's outlet (select-order-function-route).
        "com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel" -> com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel(
            handle, app.merchant.MerchantRepository(mainApiProvider.get(), appSettingsProvider.get(), merchantsDaoProvider.get()))
        // checkout: the checkout summary
        "com.jalbenia.tech.checkout.CheckoutSummaryViewModel" -> com.jalbenia.tech.checkout.CheckoutSummaryViewModel(handle,
            app.checkout.CheckoutBasketSource(placesDbProvider.get().basketDao()), app.business.BusinessDataSource(businessRepositoryProvider.get()),
            userIdUseCaseProvider.get(), address.SelectedAddressSource(userIdUseCaseProvider.get(), addressDetailsRepositoryProvider.get()),
            timeslotsProvider.get(), app.basket2.BasketService(basketRepositoryProvider.get(), 1), analytics.AnalyticsTracker(),
            payment.PaymentParamsStore(appSettingsProvider.get()))
        "com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel" -> com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel(
            handle, userIdUseCaseProvider.get(), appSettingsProvider.get(), walletRepository())
        // Diet and allergy preferences.
        "com.jalbenia.tech.preferences.main.NutritionMainViewModel" ->
            com.jalbenia.tech.preferences.main.NutritionMainViewModel(userIdUseCaseProvider.get(), preferencesRepositoryProvider.get())
        // The account menu
        "com.jalbenia.tech.profile.main.ProfileViewModel" -> com.jalbenia.tech.profile.main.ProfileViewModel(
            focusNodeHolderProvider.get(), businessUseCaseProvider.get(), photoUploaderProvider.get())
        // Deleting the account, which signs out through the same use case as the account menu
        "com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel" ->
            com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel(businessUseCaseProvider.get())
        "com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel" -> {
            // The user id use case and the user repository are fetched once. The settings
            // repository, AccountManager and account-status use case built here share them, and
            // those three are new for each view model.
            val userId = userIdUseCaseProvider.get()
            val users = userRepositoryProvider.get()
            com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel(userId, phone.PhoneCountryService(phone.PhoneCountries()), users,
                profile.SettingsRepository(userId, users), photoUploaderProvider.get(), status.AccountManager(userId, users),
                usecase.ObserveAccountStatusUseCase(usecase.AccountUserRepository(userId, users)))
        }
        // The location pane and its address search
        "com.jalbenia.tech.location.LocationSinglePaneViewModel" ->
            com.jalbenia.tech.location.LocationSinglePaneViewModel(handle, locationRepositoryProvider.get(), locationStateProvider.get(), addressStoreProvider.get())
        "com.jalbenia.tech.home.HomeScreenViewModel" -> com.jalbenia.tech.home.HomeScreenViewModel(
            placeLocationProvider.get(), locationRepositoryProvider.get(), businessRepositoryProvider.get(),
            userSettingsStoreProvider.get(), addressStoreProvider.get(), state = appUpdateManagerProvider.get())
        "com.jalbenia.tech.mapnlist.MapAndListViewModel" -> com.jalbenia.tech.mapnlist.MapAndListViewModel(handle, networkMonitorProvider.get(),
            placeLocationProvider.get(), placeLocationProvider.get(),
            app.placewall.PlaceWallRepository(businessApiProvider.get(), businessRepositoryProvider.get(), userIdUseCaseProvider.get(),
                app.sort.SortOptionStore(placesDbProvider.get(), userIdUseCaseProvider.get())))
        "com.jalbenia.tech.filter.FilterWidgetViewModel" -> {
            val db = placesDbProvider.get()
            // The filter DAO reaches the view model twice: inside a fresh FilterRepository and
            // directly.
            com.jalbenia.tech.filter.FilterWidgetViewModel(userIdUseCaseProvider.get(), app.filter.FilterRepository(db.filterDao(), db.servicesDao()), db.filterDao())
        }
        "com.jalbenia.tech.sort.SortByViewModel" ->
            com.jalbenia.tech.sort.SortByViewModel(app.sort.SortOptionStore(placesDbProvider.get(), userIdUseCaseProvider.get()))
        "com.jalbenia.tech.location.update.UpdateAddressViewModel" -> com.jalbenia.tech.location.update.UpdateAddressViewModel(
            userIdUseCaseProvider.get(), locationStateProvider.get(), addressDetailsRepositoryProvider.get())
        "com.jalbenia.tech.location.search.SearchLocationViewModel" -> com.jalbenia.tech.location.search.SearchLocationViewModel(
            locationRepositoryProvider.get(), userIdUseCaseProvider.get(), locationRepositoryProvider.get(), addressStoreProvider.get())
        // the user's addresses with their details (AddressListActivity, the personal settings' addresses_list_screen_route)
        "com.jalbenia.tech.address.list.addresses.AddressesListViewModel" -> com.jalbenia.tech.address.list.addresses.AddressesListViewModel(
            userIdUseCaseProvider.get(), locationRepositoryProvider.get(), addressStoreProvider.get(), addressDetailsRepositoryProvider.get())
        // A place's news and articles
        "com.jalbenia.tech.news.list.NewsViewModel" ->
            com.jalbenia.tech.news.list.NewsViewModel(handle, repository.NewsRepository(businessRepositoryProvider.get()))
        "com.jalbenia.tech.news.details.ArticleDetailsViewModel" -> com.jalbenia.tech.news.details.ArticleDetailsViewModel(handle,
            repository.ArticleRepository(repository.NewsRepository(businessRepositoryProvider.get())))
        // A place's events
        "com.jalbenia.tech.events.list.EventsViewModel" ->
            com.jalbenia.tech.events.list.EventsViewModel(handle, app.business.RatingFetcher(businessRepositoryProvider.get()))
        "com.jalbenia.tech.events.details.EventDetailsViewModel" ->
            com.jalbenia.tech.events.details.EventDetailsViewModel(handle, app.business.BusinessDataSource(businessRepositoryProvider.get()))
        // The NFC tap
        "com.jalbenia.tech.nfc.NfcViewModel" -> com.jalbenia.tech.nfc.NfcViewModel(nfcdata.NfcRepository(app.nfc.payment.CardPaymentService(
            eventdetails.data.EventDetailsFetcher(mainApiProvider.get()), locationRepositoryProvider.get(),
            state.CountryRepository(authRepositoryProvider.get()), placesRepositoryProvider.get(), logging.Logger3(application))))
        "com.jalbenia.tech.onboarding.OnboardingViewModel" -> com.jalbenia.tech.onboarding.OnboardingViewModel(userSettingsStoreProvider.get())
        "com.jalbenia.tech.profile.settings.personal.measurement.system.MeasurementSystemViewModel" ->
            com.jalbenia.tech.profile.settings.personal.measurement.system.MeasurementSystemViewModel(
                userIdUseCaseProvider.get(), userSettingsStoreProvider.get(), userSettingsStoreProvider.get())
        "com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel" ->
            marketing.MarketingConsentStore(status.AccountManager(userIdUseCaseProvider.get(), userRepositoryProvider.get()),
                userRepositoryProvider.get(), userSettingsStoreProvider.get()).let { consent ->
                com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel(
                    state.CountryRepository(authRepositoryProvider.get()), marketing.MarketingCountries(phone.PhoneCountries(), consent), consent)
            }
        "com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel" ->
            com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel(
                state.CountryRepository(authRepositoryProvider.get()), marketing.PaymentCountryList(phone.PhoneCountries(), userSettingsStoreProvider.get()), userSettingsStoreProvider.get())
        // payment: an order's payment screen
        "com.jalbenia.tech.checkout.payment.PaymentViewModel" -> com.jalbenia.tech.checkout.payment.PaymentViewModel(handle,
            Y.PaymentViewModel2(orderRepositoryProvider.get(),
                app.payment3.PaymentProcessor(mainApiProvider.get(), placesDbProvider.get().ordersDao(), appSettingsProvider.get()),
                settingsRepositoryProvider.get(),
                order.OrderPlacement(orderRepositoryProvider.get(), placesDbProvider.get().basketDao(),
                    appSettingsProvider.get().tokensPreferences),
                userIdUseCaseProvider.get(), addressStoreProvider.get()),
            app.input.CateringService(orderRepositoryProvider.get()), basketRepositoryProvider.get(), logging.Logger3(application),
            app.business.BusinessDataSource(businessRepositoryProvider.get()))
        // Claim a reward; the perk id comes from GetRewardActivity's "perk-id" extra
        "com.jalbenia.tech.reward.get.GetRewardViewModel" -> com.jalbenia.tech.reward.get.GetRewardViewModel(
            handle.get<String>("perk-id") ?: "", awardsGuardUseCase(),
            app.nfc.payment.CardPaymentService(eventdetails.data.EventDetailsFetcher(mainApiProvider.get()), locationRepositoryProvider.get(),
                state.CountryRepository(authRepositoryProvider.get()), placesRepositoryProvider.get(), logging.Logger3(application)),
            app.nfc.payment.LabeledFlag(placesRepositoryProvider.get(), userIdUseCaseProvider.get()), placesRepositoryProvider.get(), userIdUseCaseProvider.get())
        // The wallet
        "com.jalbenia.tech.wallet.WalletViewModel" -> com.jalbenia.tech.wallet.WalletViewModel(
            userIdUseCaseProvider.get(),
            walletRepository(),
            preferences.PreferencesStore(userIdUseCaseProvider.get(), userRepositoryProvider.get()), placesSyncProvider.get(),
            awardsGuardUseCase(), analytics.ContextHolder(application))
        "com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel" ->
            com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel(userIdUseCaseProvider.get())
        // A place's details screen
        "com.jalbenia.tech.business.details.BusinessDetailsViewModel" -> {
            val places = businessRepositoryProvider.get()
            val menus = menuRepositoryProvider.get()
            // One BusinessSyncUseCase fills two constructor parameters.
            val sync = business.BusinessSyncUseCase(places)
            // places.config comes from the business repository singleton. BusinessStateFactory
            // gets both APIs and that same repository.
            com.jalbenia.tech.business.details.BusinessDetailsViewModel(handle, userIdUseCaseProvider.get(), menus, business.MenuUseCase(),
                sync, sync, pricing.PriceFormatter(), services.DistanceCalculator(),
                business.LocalBusinessRepository(business.LocalBusinessDao(menus, places)), cost.Localizer(places),
                menupresence.MenuPresenceStateFactory(menus), places.config, dispatch.EventDispatcher(),
                business.BusinessStateFactory(businessApiProvider.get(), mainApiProvider.get(), places),
                availabilitysource.AvailabilityRepositoryFactory())
        }
        else -> throw IllegalArgumentException("No view model binding for $className")
    }

    /** The menus of places (menu/{sid}), stored in PlacesDb's menu tables. */
    val menuRepositoryProvider: Provider<app.menus.MenuRepository> = singleton {
        // Declared after createViewModel, which reads it. This is fine because the branches of
        // that when only run when it is called.
        val db = placesDbProvider.get()
        // This NoteRecord is a separate instance from the one built for the business repository.
        app.menus.MenuRepository(db, mainApiProvider.get(), db.optionDao(), app.cache.places.NoteRecord())
    }

    /** The diet and allergen options and choices (the preference DAO, the app's option list). */
    val preferencesRepositoryProvider: Provider<app.preferences.PreferencesRepository> = singleton {
        // Uses the BusinessUseCase(application) constructor, so this is a separate instance from
        // businessUseCaseProvider's. The preference DAO is cast to PlaceTagRepository.
        app.preferences.PreferencesRepository(app.actions3.BusinessUseCase(application), placesDbProvider.get().preferencesDao() as app.cache.dao.PlaceTagRepository)
    }

    /** A place's pick-up timeslots (POST timeslot) and the order option picked for a place. */
    val timeslotsProvider: Provider<app.core.MultiTypeHolder> = singleton { app.core.MultiTypeHolder(async.continuations.ScheduleLoader(mainApiProvider.get())) }
    /**
     * One Dispatcher for the component's life, handed to every MenuSelectorViewModel, so all
     * selectors share it.
     */
    val orderOptionsProvider: Provider<app.callback.Dispatcher> = singleton { app.callback.Dispatcher() }

    /**
     * Returns a factory rather than a view model. The caller supplies the runtime values (business
     * id, order function, name, selected timeslot or key), and the lambda pulls the rest from the
     * providers when it runs. Unmatched names fall through to AppComponent's default, which throws
     * IllegalArgumentException.
     */
    override fun assistedViewModelFactory(className: String): Any = when (className) {
        // The menu selector of a place (order type, menu, timeslot).
        "com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel" ->
            app.menu.selector.MenuSelectorFactory { businessId, orderFunction, businessName ->
                val menus = app.menus.MenuDao(placesDbProvider.get())
                // Each selector gets a new MenuDao and a MenuFlow over that business's stored
                // menus. The settings, timeslots and order-option dispatcher are the shared
                // singletons.
                com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel(businessId, orderFunction,
                    app.flow.MenuFlow(placesDbProvider.get().optionDao().observeMenus(businessId), 18), businessName, businessRepositoryProvider.get(),
                    userIdUseCaseProvider.get(), settingsRepositoryProvider.get(), timeslotsProvider.get(),
                    app.menus.AddressResolver(menus), app.input.CateringService(), orderOptionsProvider.get())
            }
        // The menu selector's pick-up timeslot sheet.
        "com.jalbenia.tech.timeslots.SelectTimeslotViewModel" ->
            app.menu.selector.SelectTimeslotFactory { businessId, selected ->
                com.jalbenia.tech.timeslots.SelectTimeslotViewModel(businessId, selected, timeslotsProvider.get())
            }
        // The offers list of a place.
        "com.jalbenia.tech.business.details.promo.PromoListViewModel" ->
            com.jalbenia.tech.business.details.promo.PromoListViewModel.Factory { key, businessId ->
                com.jalbenia.tech.business.details.promo.PromoListViewModel(key, businessId,
                    com.jalbenia.tech.business.details.promo.PromoRepository(placesRepositoryProvider.get()))
            }
        else -> super.assistedViewModelFactory(className)
    }

    /**
     * Holds the Application until build(); it is the only input the graph takes from outside.
     */
    class Builder {
        private var application: Application? = null

        /**
         * Calling this again replaces the stored application, so the last value wins.
         */
        fun application(application: Application): Builder = apply { this.application = application }

        /**
         * checkNotNull throws IllegalStateException with this message when application() was never
         * called. The result is typed as AppComponent.
         */
        fun build(): AppComponent =
            DaggerAppComponent(checkNotNull(application) { "Application must be set" })
    }

    companion object {
        /**
         * JvmStatic lets Java callers write DaggerAppComponent.builder(), as with a generated
         * component.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
