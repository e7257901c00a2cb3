package app.home

import app.sync.AppUpdateAvailability

/** The states of the home screen's list of nearby places. */
interface ItemsUiState

/** The places are being loaded. */
typealias LoadingState = Loading

/** The places around the address in use, nearest first. */
data class LoadedState(override val items: List<Any>) : ListState()

/** The places could not be loaded. */
data class ErrorItemsState(val message: String) : ItemsUiState

/**
 * What the home screen shows: the address in use (its text and coordinates, and whether it is
 * still being looked up), the nearby places and the app-update banner.
 */
data class HomeScreenState(
    val userId: String,
    val address: String,
    val location: Pair<Double, Double>?,
    val isAddressLoading: Boolean,
    val listItemsUiState: ItemsUiState,
    val appUpdateAvailability: AppUpdateAvailability,
    /** From the user's settings: the device's location replaces the address in use only after onboarding. */
    val isOnboardingCompleted: Boolean = false,
) {
    /** The coordinates of the address in use (the settings' active location). */
    val mellaLix: Pair<Double, Double>? get() = location
}

/** A nearby place of the home list. */
typealias Place2 = network.dto.BusinessResponse

/**
 * Items UI state that exposes a list of items. (The Java form of this class, ListState.java,
 * declares the list as a getter, which the Kotlin states cannot override as a property.)
 */
abstract class ListState : ItemsUiState {
    /** List of items in the current state. */
    abstract val items: List<*>
}
