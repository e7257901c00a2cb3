/*
 * Forwards the handle, config, deferred and context unchanged to the coordinator's setup and
 * returns its result.
 */
package app.sync2

import app.payment2.SyncContext
import handle.SyncHandle
import config.SyncConfig
import kotlinx.coroutines.Deferred

suspend fun runSetup(
    coordinator: SyncCoordinator,
    handle: SyncHandle,
    config: SyncConfig,
    deferred: Deferred<Boolean>,
    context: SyncContext
) = coordinator.setUp(handle, config, deferred, context)
