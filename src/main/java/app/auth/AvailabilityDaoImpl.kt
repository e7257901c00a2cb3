package app.auth

import app.model2.PlacesSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The sessions of AuthRepository.observeUser, typed as the sessions they are (SessionMigrator). */
class AvailabilityDaoImpl(private val upstream: Flow<*>, private val kind: Int) : Flow<PlacesSession> {
    override suspend fun collect(collector: FlowCollector<PlacesSession>) {
        upstream.collect { collector.emit(it as PlacesSession) }
    }
}
