package app.search.ui

import app.data.config.UiText

/**
 * command is nullable, so consumers must handle a state with no command.
 */
data class CurrentLocationUiState(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val isSelected: Boolean,
    val title: UiText,
    val subTitle: UiText,
    val command: LocationCommand?,
) {
    /**
     * The state as the search screen builds it: the pending dialog (a permission request is the
     * command; a location-settings one carries its resolution elsewhere), the loading flag and the
     * last error, shown instead of the title.
     */
    constructor(
        hasPermission: Boolean,
        isLoading: Boolean,
        isGpsEnabled: Boolean,
        title: UiText,
        description: UiText,
        errorMessage: UiText?,
    ) : this(isLoading, errorMessage == null, false, errorMessage ?: title, description,
        if (hasPermission) RequestLocationPermission else null)
}
