package app.flow2

/**
 * A source that TriggerCollector starts, and that TimedEmitCollector hands on with the position
 * of an input change.
 */
fun interface FlowSource {
    suspend fun start()
}
