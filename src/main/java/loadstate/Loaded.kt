package loadstate

import result.FetchState

/** The stored data has been read. */
data object Loaded : FetchState
