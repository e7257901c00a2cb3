package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of all [flows] (once each has one), handed to [transform] on every change. */
fun SwitchableFlow(flows: Array<out Flow<Any?>>, transform: suspend (Array<Any?>) -> Any?): Flow<Any?> =
    combine(*flows) { values -> transform(values) }
