package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * A table query's result as a flow: [source] is the Room flow that runs the query again each time
 * the table changes; collecting this collects it.
 */
class SnapshotFlow<T, F : Flow<T>>(val source: F) : Flow<T> by source
