package app.location

import app.list.state.CurrentLocationState

/** What the home screen does when the user switches between the address in use and the device's position. */
fun interface LocationActionHandler {
    fun onLocationAction(enabled: Boolean, state: CurrentLocationState)
}
