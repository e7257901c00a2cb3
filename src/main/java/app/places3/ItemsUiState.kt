package app.places3

/** The state of the places sync (sync.SyncStatus) under the name PlacesSync and RefreshPlacesCoroutine use. */
typealias ItemsUiState = sync.SyncStatus
