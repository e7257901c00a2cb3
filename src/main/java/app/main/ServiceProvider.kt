/*
 * Assembles use-case objects from the repository providers held by appComponent. On construction
 * it creates ConstraintSetState instances numbered 0 to 53, each given appComponent,
 * activityRetainedCImpl and this provider; the ones numbered 7 and 48 to 53 pass through
 * CachedProviders.of and are typed InstanceProvider. The companion builders and the instance
 * methods each construct a new object on every call by calling get() on appComponent's providers.
 * Several builders call other builders here, so changing one can change what another returns.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import app.actions3.BusinessUseCase
import app.address.AddressResolver
import app.auth.AwardsMapper
import app.basket2.BasketService
import app.business.BusinessDataSource
import app.cache.tasks.BasketUseCase
import app.cache.tasks.MultiTypeHolder
import catering.AvailabilityChecker
import app.checks.NullChecks
import app.components.ViewModelComponentEntry
import app.fetch.AwardsUseCase
import app.flow.FocusNodeHolder
import app.flowmodel.Dependencies
import app.generated.GeneratedComponentEntry
import app.home.FlowSourceAdapter
import app.hours.HoursResolver
import app.image2.FiltersMapper
import app.inject.CachedProviders
import app.inject.InstanceProvider
import app.input.CateringService
import app.location.access.LocationAccessChecker
import app.menu2.CompositeHelper
import app.nfc.payment.AwardsGuardUseCase
import app.nfc.payment.CardPaymentService
import app.session.StateUseCase
import app.stateflow.FlowUtils
import app.stateflow.ReadOnlyStateFlow
import app.uistate.InitialState
import app.util2.ProgressState
import payment.sheet.data.VariantHolder
import com.google.android.gms.internal.measurement.F1_2

/**
 * activityRetainedCImpl is a bare constructor parameter, not a property, so it exists only while
 * the initializers below run and is kept only inside the ConstraintSetState instances that receive
 * it.
 */
class ServiceProvider(
    val appComponent: AppComponent,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val owner: SavedStateHandle
) : ViewModelComponentEntry, GeneratedComponentEntry {
    /**
     * Each ConstraintSetState receives this provider before its constructor has finished;
     * appComponent and owner are already set, but any factory field declared further down is still
     * null, so nothing may read those fields during construction.
     */
    val factory0: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 0)
    val factory1: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 1)
    val factory2: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 2)
    val factory3: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 3)
    val factory4: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 4)
    val factory5: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 5)
    /**
     * Declared before factory6, so index 7 is built before index 6, because property initializers
     * run in source order.
     */
    val factory7: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 7))
    val factory6: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 6)
    val factory8: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 8)
    val factory9: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 9)
    val factory10: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 10)
    val factory11: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 11)
    val factory12: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 12)
    val factory13: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 13)
    val factory14: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 14)
    val factory15: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 15)
    val factory16: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 16)
    val factory17: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 17)
    val factory18: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 18)
    val factory19: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 19)
    val factory20: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 20)
    val factory21: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 21)
    val factory22: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 22)
    val factory23: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 23)
    val factory24: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 24)
    val factory25: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 25)
    val factory26: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 26)
    val factory27: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 27)
    val factory28: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 28)
    val factory29: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 29)
    val factory30: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 30)
    val factory31: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 31)
    val factory32: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 32)
    val factory33: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 33)
    val factory34: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 34)
    val factory35: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 35)
    val factory36: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 36)
    val factory37: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 37)
    val factory38: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 38)
    val factory39: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 39)
    val factory40: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 40)
    val factory41: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 41)
    val factory42: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 42)
    val factory43: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 43)
    val factory44: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 44)
    val factory45: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 45)
    val factory46: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 46)
    val factory47: ConstraintSetState = ConstraintSetState(appComponent, activityRetainedCImpl, this, 47)
    /**
     * Indices 48 to 53, like 7, go through CachedProviders.of and are exposed as InstanceProvider,
     * not as ConstraintSetState.
     */
    val factory48: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 48))
    val factory49: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 49))
    val factory50: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 50))
    val factory51: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 51))
    val factory52: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 52))
    val factory53: InstanceProvider =
        CachedProviders.of(ConstraintSetState(appComponent, activityRetainedCImpl, this, 53))

    companion object {
        // CompositeHelper is also built by createFiltersUseCase; here the middle argument is 12
        // and the outer ones are the auth and settings repositories.
        @JvmStatic
        fun createAuthSettingsUseCase(provider: ServiceProvider): CompositeHelper =
            CompositeHelper(
                provider.appComponent.authRepository.get(),
                12, provider.appComponent.settingsRepository.get()
            )

        // Calls awardsRepository.get() twice, once for the mapper and once for the use case, and
        // passes a new VariantHolder(9).
        @JvmStatic
        fun createAwardsUseCase(provider: ServiceProvider): ProgressState =
            ProgressState(
                AwardsMapper(provider.appComponent.awardsRepository.get()),
                AwardsUseCase(provider.appComponent.awardsRepository.get(), provider.appComponent.observeUserIdUseCase.get()),
                VariantHolder(9),
                provider.appComponent.merchantsRepository.get()
            )

        @JvmStatic
        fun createSettingsCountriesUseCase(provider: ServiceProvider): Dependencies =
            Dependencies(provider.appComponent.settingsRepository.get(), provider.appComponent.countriesRepository.get())

        // Depends on createLocationSettingsUseCase, so changing that method's arguments also
        // changes the resolver built here.
        @JvmStatic
        fun createAddressLocationUseCase(provider: ServiceProvider): AddressResolver =
            AddressResolver(
                provider.appComponent.observeUserIdUseCase.get(),
                provider.appComponent.addressDetailsRepository.get(),
                provider.createLocationSettingsUseCase(), provider.appComponent.locationRepository.get()
            )

        // Unlike the other builders, this one fills a no-argument ProgressState by assigning
        // properties, so every field the object needs must be set before it is returned.
        @JvmStatic
        fun createCashbackSettingsUseCase(provider: ServiceProvider): ProgressState {
            val appComponent = provider.appComponent
            val settingsRepository = appComponent.settingsRepository.get()
            val cashbackRepository = appComponent.cashbackRepository.get()
            val useCase = ProgressState()
            useCase.settingsRepository = settingsRepository
            useCase.cashbackRepository = cashbackRepository
            // The mutable flow starts at InitialState, and state is built from this same
            // mutableState instance, so both fields begin from InitialState.
            val mutableState = FlowUtils.createStateFlow(InitialState)
            useCase.mutableState = mutableState
            useCase.state = ReadOnlyStateFlow(mutableState)
            return useCase
        }

        @JvmStatic
        fun createRepositoryUseCase(provider: ServiceProvider): FlowSourceAdapter =
            FlowSourceAdapter(provider.appComponent.scheduleLoader.get())

        @JvmStatic
        fun createSettingsCashbackUseCase(provider: ServiceProvider): StateUseCase =
            StateUseCase(provider.appComponent.settingsRepository.get(), provider.appComponent.cashbackRepository.get())

        // Gets its availability checker from createAvailabilityBusinessQuery, so that checker and
        // this service each get businessRepository through separate get() calls.
        @JvmStatic
        fun createMenuBusinessUseCase(provider: ServiceProvider): CateringService {
            val appComponent = provider.appComponent
            val menuRepository = appComponent.menuRepository.get()
            val businessRepository = appComponent.businessRepository.get()
            val availabilityChecker = provider.createAvailabilityBusinessQuery()
            return CateringService(menuRepository, availabilityChecker, businessRepository, 6)
        }

        @JvmStatic
        fun createBusinessUseCase(provider: ServiceProvider): BusinessDataSource =
            BusinessDataSource(provider.appComponent.businessRepository.get())

        // Puts the integer 25 between the business and availabilities repositories;
        // createBusinessSettingsUseCase builds the same type from the settings and business
        // repositories with 28.
        @JvmStatic
        fun createBusinessAvailabilityUseCase(provider: ServiceProvider): F1_2 =
            F1_2(provider.appComponent.businessRepository.get(), 25, provider.appComponent.availabilitiesRepository.get())

        // Same CateringService type as createMenuBusinessUseCase and createQrSessionUseCase, but
        // with a different argument list: user id, a helper from appComponent.createHelper(),
        // settings and 18.
        @JvmStatic
        fun createUserLocationUseCase(provider: ServiceProvider): CateringService =
            CateringService(
                provider.appComponent.observeUserIdUseCase.get(),
                provider.appComponent.createHelper(), provider.appComponent.settingsRepository.get(), 18
            )

        // Combines five appComponent dependencies, including the logger, each fetched with its own
        // get() call when the service is created.
        @JvmStatic
        fun createNfcUseCase(provider: ServiceProvider): CardPaymentService =
            CardPaymentService(
                provider.appComponent.nfcRepository.get(), provider.appComponent.locationRepository.get(),
                provider.appComponent.observeUserIdUseCase.get(), provider.appComponent.awardsRepository.get(),
                provider.appComponent.logger.get()
            )

        // BusinessUseCase is also built by createAvailabilityBusinessUseCase and
        // createSettingsPreferencesUseCase with other argument lists; this one takes only the auth
        // and fcm repositories.
        @JvmStatic
        fun createAuthFcmUseCase(provider: ServiceProvider): BusinessUseCase =
            BusinessUseCase(provider.appComponent.authRepository.get(), provider.appComponent.fcmRepository.get())

        // Passes the same VariantHolder(9) argument as createAwardsUseCase, but each call creates
        // its own holder.
        @JvmStatic
        fun createAwardsGuardUseCase(provider: ServiceProvider): AwardsGuardUseCase =
            AwardsGuardUseCase(
                provider.appComponent.observeUserIdUseCase.get(), provider.appComponent.awardsRepository.get(),
                VariantHolder(9)
            )
    }

    /**
     * Instance methods read this provider's appComponent directly, so callers must hold a
     * ServiceProvider instead of passing one in.
     */
    fun createLocationSettingsUseCase(): MultiTypeHolder =
        MultiTypeHolder(appComponent.settingsRepository.get(), appComponent.locationRepository.get(), false, 7)

    fun createBasketUseCase(): BasketUseCase =
        BasketUseCase(appComponent.observeUserIdUseCase.get(), appComponent.basketRepository.get(), false, 27)

    fun createAvailabilityUseCase(): HoursResolver =
        HoursResolver(appComponent.availabilitiesRepository.get())

    fun createBusinessSettingsUseCase(): F1_2 =
        F1_2(appComponent.settingsRepository.get(), 28, appComponent.businessRepository.get())

    fun createBasketOrderUseCase(): BasketService =
        BasketService(appComponent.basketRepository.get(), 0)

    /**
     * Gathers the user repository and session state, then wraps the application context, app
     * config and QR generator in a CateringService that becomes the holder's third argument.
     */
    fun createQrSessionUseCase(): FocusNodeHolder {
        val userRepository = appComponent.userRepository.get()
        val sessionStateUseCase = appComponent.sessionStateUseCase.get()
        val context = appComponent.app.context
        // The context goes through NullChecks.requireProvided before the config and generator
        // lookups, so those get() calls run only after that check returns.
        NullChecks.requireProvided(context)
        val appConfig = appComponent.appConfig.get()
        val qrCodeGenerator = appComponent.qrCodeGenerator.get()
        return FocusNodeHolder(
            userRepository, sessionStateUseCase, CateringService(context, appConfig, qrCodeGenerator)
        )
    }

    /**
     * Fetches in this order: availabilities, then the location access checker (which fetches
     * availabilities and menu again), then business.
     */
    fun createAvailabilityBusinessUseCase(): BusinessUseCase {
        val availabilitiesRepository = appComponent.availabilitiesRepository.get()
        val locationAccessChecker = createLocationAccessChecker()
        val businessRepository = appComponent.businessRepository.get()
        return BusinessUseCase(businessRepository, availabilitiesRepository, locationAccessChecker, 16)
    }

    /**
     * Used by createAvailabilityBusinessUseCase; each call builds a new checker.
     */
    fun createLocationAccessChecker(): LocationAccessChecker =
        LocationAccessChecker(appComponent.availabilitiesRepository.get(), appComponent.menuRepository.get())

    /**
     * Called from createMenuBusinessUseCase in the companion.
     */
    fun createAvailabilityBusinessQuery(): AvailabilityChecker =
        AvailabilityChecker(appComponent.availabilitiesRepository.get(), appComponent.businessRepository.get())

    fun createSettingsPreferencesUseCase(): BusinessUseCase =
        BusinessUseCase(
            appComponent.settingsRepository.get(), appComponent.userPreferencesRepository.get(),
            appComponent.locationRepository.get(), 12
        )

    /**
     * Same StateUseCase type as createSettingsCashbackUseCase, but built from session state and
     * the user repository.
     */
    fun createSessionUserUseCase(): StateUseCase =
        StateUseCase(appComponent.sessionStateUseCase.get(), appComponent.userRepository.get())

    /**
     * The FiltersMapper is built inline from filtersDataRepository, so each call gets a new mapper
     * along with the helper.
     */
    fun createFiltersUseCase(): CompositeHelper =
        CompositeHelper(
            appComponent.filtersRepository.get(), 2,
            FiltersMapper(appComponent.filtersDataRepository.get(), 12)
        )
}
