/*
 * Returns the coordinator's context check when the config is enabled, otherwise false without
 * calling it.
 */
package app.sync2

import app.payment2.SyncContext
import config.SyncConfig

suspend fun runConditional(
    coordinator: SyncCoordinator,
    context: SyncContext,
    config: SyncConfig
) = if (config.enabled) coordinator.checkContext(context) else false
