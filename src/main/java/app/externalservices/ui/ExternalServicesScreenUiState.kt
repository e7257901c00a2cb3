/*
 * Screen-level state holding the list of external service entries to show.
 */
package app.externalservices.ui

internal data class ExternalServicesScreenUiState(
    val items: List<ExternalServiceUiState>
)
