/*
 * Parses a JSON string with action, id and type keys into a Notification2 and stores it on the
 * view model as a new pending notification. Any failure during parsing is logged under the FCM
 * tag, and the payload is dropped.
 */
package app.main

import android.util.Log
import com.jalbenia.tech.places.MainActivityViewModel
import org.json.JSONObject

class NotificationParser(
    private val viewModel: MainActivityViewModel,
    private val json: String,
) {

    operator fun invoke() {
        val notification = runCatching {
            JSONObject(json).run {
                val action = NotificationType.r(getString("action"))
                val id = getString("id")
                val type = NotificationCategory.p(getString("type"))
                Notification2(id, action, type)
            }
        }.onFailure { e ->
            Log.e("FCM", "", e)
        }.getOrNull()

        // Clears isHandled so the new notification counts as pending.
        if (notification != null) {
            val current = viewModel.loadingState.value
            viewModel.loadingState.value = current.copy(
                isHandled = false,
                notification = NotificationEnvelope(
                    version = -1,
                    notification = notification,
                    read = "",
                    date = "",
                ),
            )
        }
    }
}
