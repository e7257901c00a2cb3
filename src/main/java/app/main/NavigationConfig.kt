package app.main

/** How much of the main screen's navigation a state offers (MainState.navigationConfig). */
sealed interface NavigationConfig : SignalMarker

/** The whole navigation: tabs, notification and deep-link targets. */
data object FullNavigationConfig : NavigationConfig

/** The main screen of a signed-in user: its bottom bar shows the Home tab (MainNavBarContent's isLoggedIn). */
data object SimpleNavigationConfig : NavigationConfig

/** A state that is not the main screen: the user is onboarded first. */
data object OtherState : MarkerInterface

/** The main state is not known yet: the main screen waits (MainScreen's bar colour effects tell it apart). */
data object LoadingState : MarkerInterface
