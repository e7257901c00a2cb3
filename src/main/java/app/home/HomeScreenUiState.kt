package app.home

/** The home screen's header state that FlowMapper (mode 3) derives from HomeUserSettings. */
data class HomeScreenUiState(
    val userId: String,
    val isUsingCurrentLocation: Boolean,
    val isSignedIn: Boolean,
    val address: String,
)
