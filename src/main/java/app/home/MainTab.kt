package app.home

/** The tab the main screen opens on (MainState.initialTab). */
sealed interface MainTab

/** The start tab of the "main_nav" graph. */
data object DefaultTab : MainTab

/** Another destination, by its route. */
data class RouteTab(val route: String) : MainTab

/** The order a tapped order notification opens (MainState.notificationScreen). */
data class OrderRef(val orderId: String)
