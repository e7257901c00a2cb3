/*
 * Marks an available update, with optional info for launching it.
 */
package app.sync

import app.ui.common.UpdateInfo

data class UpdateAvailable(val info: UpdateInfo?) : AppUpdateAvailability {
    override fun toString(): String = "Available(info=$info)"
}
