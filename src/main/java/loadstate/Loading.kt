package loadstate

import result.FetchState

/** The fetch is still running. */
data object Loading : FetchState
