/*
 * Holds a single shared reference to the list-item state's id property.
 */
package app.events.ui

import app.event.EventListItemUiState
import kotlin.reflect.KProperty1

class IdPropertyReference private constructor() {
    companion object {
        @JvmField
        val ID: KProperty1<EventListItemUiState, String> = EventListItemUiState::id
    }
}
