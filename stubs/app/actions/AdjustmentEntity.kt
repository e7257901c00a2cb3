// Thin adapter: app.actions.AdjustmentEntity is the factory of the app's UiText (app.data.config);
// fromString wraps a text that is already resolved.
package app.actions

import app.data.config.DynamicString
import app.data.config.UiText

object AdjustmentEntity {
    fun fromString(value: String): UiText = DynamicString(value)
}
