package app.flow

import app.datastore.SettingsRepository
import auth.AuthRequest
import kotlinx.coroutines.flow.FlowCollector

/** Hands on each stored AuthRequest as the session it holds (AuthRepository.observeUser). */
class SettingsFlowMapper2(
    private val downstream: FlowCollector<*>,
    private val settings: SettingsRepository
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (downstream as FlowCollector<Any?>).emit(SettingsRepository.toUser(value as AuthRequest))
    }
}
