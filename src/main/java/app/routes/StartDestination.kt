package app.routes

/** The route a screen's own navigation host starts on: the screen itself. */
fun startDestinationRoute(): String = "start_destination_route"
