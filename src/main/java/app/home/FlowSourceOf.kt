package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A flow of the one [value]. */
fun <T> FlowSourceAdapter(value: T): Flow<T> = flowOf(value)
