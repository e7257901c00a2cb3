/*
 * Wires part of the app's dependency graph. The component holds sixty-seven numbered providers,
 * each built from a SwitchingProvider that receives this component and its own index. A few
 * factory methods then build objects by hand: they call get on chosen providers, cast the results
 * and pass them, along with fixed numbers, into new objects. createDetailsScreenModel calls
 * createUserSessionUseCase, so each FocusNodeHolder gets a freshly built use case. Both methods
 * read their SettingsRepository from provider2.
 */
package app.main

import app.flow.mapping.AddressDetailsRepository
import component.GeneratedComponent
import context.ContextHolder
import di.AppComponent
import di.ComponentBuilderEntryPoint
import di.ComponentEntryPoint
import app.mellalix.DistanceCalculator
import app.filter.FilterRepository
import app.flow.FocusNodeHolder
import inject.OnceProvider
import inject.ProviderWrapper
import inject.ScopedProviders
import app.location.LocationResolver
import app.cache.tasks.RetryPolicy
import app.settings.data.SettingsRepository
import state.CountryRepository
import usersession.UserSessionUseCase
import utils.HashUtils

/**
 * It takes a ContextHolder and implements four interfaces, so this one instance serves as the app
 * component, as both entry points and as the generated component.
 */
class AppComponent2(
    val app: ContextHolder,
) : AppComponent, ComponentEntryPoint, ComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * Each provider hands a SwitchingProvider this component plus its index. Properties initialize
     * from top to bottom, so a provider that read a later property of this component during
     * construction would find it still unset.
     */
    val provider0 = HashUtils.lazyProvider(SwitchingProvider(this, 0))
    val provider1 = HashUtils.lazyProvider(SwitchingProvider(this, 1))
    val provider2 = HashUtils.lazyProvider(SwitchingProvider(this, 2))
    val provider3 = HashUtils.lazyProvider(SwitchingProvider(this, 3))
    val provider4 = HashUtils.lazyProvider(SwitchingProvider(this, 4))
    val provider5 = HashUtils.lazyProvider(SwitchingProvider(this, 5))
    val provider6 = HashUtils.lazyProvider(SwitchingProvider(this, 6))
    val provider7 = HashUtils.lazyProvider(SwitchingProvider(this, 7))
    val provider8 = HashUtils.lazyProvider(SwitchingProvider(this, 8))
    val provider9 = HashUtils.lazyProvider(SwitchingProvider(this, 9))
    val provider10 = HashUtils.lazyProvider(SwitchingProvider(this, 10))
    val provider11 = HashUtils.lazyProvider(SwitchingProvider(this, 11))
    val provider12 = HashUtils.lazyProvider(SwitchingProvider(this, 12))
    val provider13 = HashUtils.lazyProvider(SwitchingProvider(this, 13))
    /**
     * Index 14 is the only one wrapped by OnceProvider.of instead of HashUtils.lazyProvider.
     */
    val provider14 = OnceProvider.of(SwitchingProvider(this, 14))
    val provider15 = HashUtils.lazyProvider(SwitchingProvider(this, 15))
    /**
     * Indexes 16, 26, 43 and 59 are built as a ProviderWrapper inside ScopedProviders.scoped, not
     * through the lazy wrapper.
     */
    val provider16 = ScopedProviders.scoped(ProviderWrapper(SwitchingProvider(this, 16)))
    val provider17 = HashUtils.lazyProvider(SwitchingProvider(this, 17))
    val provider18 = HashUtils.lazyProvider(SwitchingProvider(this, 18))
    val provider19 = HashUtils.lazyProvider(SwitchingProvider(this, 19))
    val provider20 = HashUtils.lazyProvider(SwitchingProvider(this, 20))
    val provider21 = HashUtils.lazyProvider(SwitchingProvider(this, 21))
    val provider22 = HashUtils.lazyProvider(SwitchingProvider(this, 22))
    val provider23 = HashUtils.lazyProvider(SwitchingProvider(this, 23))
    val provider24 = HashUtils.lazyProvider(SwitchingProvider(this, 24))
    val provider25 = HashUtils.lazyProvider(SwitchingProvider(this, 25))
    val provider26 = ScopedProviders.scoped(ProviderWrapper(SwitchingProvider(this, 26)))
    val provider27 = HashUtils.lazyProvider(SwitchingProvider(this, 27))
    val provider28 = HashUtils.lazyProvider(SwitchingProvider(this, 28))
    val provider29 = HashUtils.lazyProvider(SwitchingProvider(this, 29))

    val provider30 = HashUtils.lazyProvider(SwitchingProvider(this, 30))
    val provider31 = HashUtils.lazyProvider(SwitchingProvider(this, 31))

    val provider32 = HashUtils.lazyProvider(SwitchingProvider(this, 32))
    val provider33 = HashUtils.lazyProvider(SwitchingProvider(this, 33))
    val provider34 = HashUtils.lazyProvider(SwitchingProvider(this, 34))
    val provider35 = HashUtils.lazyProvider(SwitchingProvider(this, 35))
    val provider36 = HashUtils.lazyProvider(SwitchingProvider(this, 36))
    val provider37 = HashUtils.lazyProvider(SwitchingProvider(this, 37))
    val provider38 = HashUtils.lazyProvider(SwitchingProvider(this, 38))
    val provider39 = HashUtils.lazyProvider(SwitchingProvider(this, 39))
    val provider40 = HashUtils.lazyProvider(SwitchingProvider(this, 40))
    val provider41 = HashUtils.lazyProvider(SwitchingProvider(this, 41))
    val provider42 = HashUtils.lazyProvider(SwitchingProvider(this, 42))
    val provider43 = ScopedProviders.scoped(ProviderWrapper(SwitchingProvider(this, 43)))
    val provider44 = HashUtils.lazyProvider(SwitchingProvider(this, 44))
    val provider45 = HashUtils.lazyProvider(SwitchingProvider(this, 45))
    val provider46 = HashUtils.lazyProvider(SwitchingProvider(this, 46))

    val provider47 = HashUtils.lazyProvider(SwitchingProvider(this, 47))
    val provider48 = HashUtils.lazyProvider(SwitchingProvider(this, 48))

    val provider49 = HashUtils.lazyProvider(SwitchingProvider(this, 49))
    val provider50 = HashUtils.lazyProvider(SwitchingProvider(this, 50))
    val provider51 = HashUtils.lazyProvider(SwitchingProvider(this, 51))
    val provider52 = HashUtils.lazyProvider(SwitchingProvider(this, 52))
    val provider53 = HashUtils.lazyProvider(SwitchingProvider(this, 53))
    val provider54 = HashUtils.lazyProvider(SwitchingProvider(this, 54))
    val provider55 = HashUtils.lazyProvider(SwitchingProvider(this, 55))
    val provider56 = HashUtils.lazyProvider(SwitchingProvider(this, 56))
    val provider57 = HashUtils.lazyProvider(SwitchingProvider(this, 57))
    val provider58 = HashUtils.lazyProvider(SwitchingProvider(this, 58))
    val provider59 = ScopedProviders.scoped(ProviderWrapper(SwitchingProvider(this, 59)))
    val provider60 = HashUtils.lazyProvider(SwitchingProvider(this, 60))
    val provider61 = HashUtils.lazyProvider(SwitchingProvider(this, 61))
    val provider62 = HashUtils.lazyProvider(SwitchingProvider(this, 62))
    val provider63 = HashUtils.lazyProvider(SwitchingProvider(this, 63))
    val provider64 = HashUtils.lazyProvider(SwitchingProvider(this, 64))
    val provider65 = HashUtils.lazyProvider(SwitchingProvider(this, 65))
    val provider66 = HashUtils.lazyProvider(SwitchingProvider(this, 66))
    /**
     * Exposes this same instance as a property, for code that needs the component by reference.
     */
    val self = this

    /**
     * Builds a new UserSessionUseCase on every call from three parts: the CountryRepository from
     * provider23, the fixed value 6 and the SettingsRepository from provider2. Each as cast throws
     * ClassCastException if that provider yields a different type.
     */
    fun createUserSessionUseCase(): UserSessionUseCase {
        return UserSessionUseCase(
            provider23.get() as CountryRepository,
            6,
            provider2.get() as SettingsRepository
        )
    }

    /**
     * Returns a new RetryPolicy built on the DistanceCalculator that provider30 yields, cast in
     * the same way.
     */
    fun createDistanceCalculator(): RetryPolicy {
        return RetryPolicy(
            provider30.get() as DistanceCalculator
        )
    }

    /**
     * Assembles a FocusNodeHolder from a freshly made use case, four provider values and the
     * constant 12. The order of the arguments must match the FocusNodeHolder constructor.
     * provider2 is read here and again inside createUserSessionUseCase, so the holder and its use
     * case both take their SettingsRepository from that provider.
     */
    fun createDetailsScreenModel(): FocusNodeHolder {
        return FocusNodeHolder(
            createUserSessionUseCase(),
            provider2.get() as SettingsRepository,
            provider26.get() as LocationResolver,
            provider15.get() as FilterRepository,
            provider32.get() as AddressDetailsRepository,
            12
        )
    }

}
