package di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.session.D_2
import app.intercom.IntercomRepository
import app.main.AppSingletonComponent
import app.network.MainApi
import auth.AppSettings
import javax.inject.Provider

/**
 * The application's dependency component (Hilt's singleton component, written by hand since the
 * build runs no annotation processing). DaggerAppComponent builds it; App holds it through its
 * component manager and every activity reaches it through its own.
 */
interface AppComponent : AppSingletonComponent {
    val intercomRepositoryProvider: Provider<IntercomRepository>

    /** The backend API, as App hands it to the merchant repository it builds. */
    val merchantApiProvider: Provider<MainApi>

    /** The app's stored settings, as App hands them to the merchant repository it builds. */
    val preferencesStoreProvider: Provider<AppSettings>

    /** The user settings, business settings and branded theme (app.settings.data). */
    val settingsRepositoryProvider: Provider<app.settings.data.SettingsRepository>

    /** The stored merchants, as App hands them to the merchant repository it builds. */
    val merchantsDaoProvider: Provider<app.cache.dao.MerchantsDao>

    val userIdUseCaseProvider: Provider<usecase.UserIdUseCase>

    /** The device's position and its addresses. */
    val locationRepositoryProvider: Provider<app.location.LocationResolver>

    fun activityOrderUseCase(): usecase.ActivityOrderUseCase

    val reverseGeocodeLocationUseCaseProvider: Provider<usecase.ReverseGeocodeLocationUseCase>

    fun orderHandler(): order.OrderHandler

    /** The component of one activity (app.main.ViewModelRegistry): injects it, lists its view models. */
    fun activityComponent(activity: Activity, holder: D_2): Any

    /** Creates the view model named [className] (one of ViewModelRegistry's), with its saved state. */
    fun createViewModel(className: String, handle: SavedStateHandle): ViewModel

    /** The assisted factory that hiltViewModel's creation callback receives for [className]. */
    fun assistedViewModelFactory(className: String): Any =
        throw IllegalArgumentException("No assisted factory for $className")
}
