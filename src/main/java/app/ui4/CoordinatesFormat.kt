package app.ui4

import app.ui.compose4.ComposeUiUtils

/** A location as the "lat,lng" key the places queries and the menu loads take. */
fun Pair<Double, Double>.formatCoordinates(): String = ComposeUiUtils.formatCoordinates(this)
