package startup

import deeplink.DeepLinkState

/** The screen MainActivity shows, from what the view model knows. */
sealed interface MainScreen {
    data object Loading : MainScreen
    data object Offline : MainScreen
    data object Onboarding : MainScreen
    data class Main(val isLoggedIn: Boolean, val deepLink: DeepLinkState) : MainScreen

    companion object {
        /**
         * Offline wins over everything; without places the user is onboarded first; otherwise the
         * main tabs, carrying any pending deep link.
         */
        fun from(hasPlaces: Boolean, isLoggedIn: Boolean, isOnline: Boolean, deepLink: DeepLinkState): MainScreen =
            when {
                !isOnline -> Offline
                !hasPlaces -> Onboarding
                else -> Main(isLoggedIn, deepLink)
            }
    }
}
