package app.home

import androidx.navigation.NavOptions

/** The navigation options of the main screen's own moves (MainNavigationEffect). */
object ScreenRoute {
    /** Onboarding replaces the main tabs: nothing to go back to. */
    val onboardingOptions: NavOptions = NavOptions.Builder().setPopUpTo("main_nav", true).build()

    /** The main tabs start afresh, once. */
    val mainOptions: NavOptions = NavOptions.Builder().setPopUpTo("main_nav", true).setLaunchSingleTop(true).build()
}
