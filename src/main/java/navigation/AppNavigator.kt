package navigation

/** Moves between the routes of a screen's navigation graph. */
interface AppNavigator {
    fun navigate(route: String)

    fun navigateUp()
}
