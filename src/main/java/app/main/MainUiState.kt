/*
 * Holds the destination MainStateLoader picks, plus the online flag.
 */
package app.main

data class MainUiState(
    val destination: StringPair,
    val isOnline: Boolean,
)
