/*
 * Pairs the MainScreen to show with whether the splash is visible.
 */
package startup

data class MainActivityUiState(val screen: MainScreen, val isSplashVisible: Boolean)
