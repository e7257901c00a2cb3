/*
 * Holds the display strings for a single item in an event list.
 */
package app.event

data class EventListItemUiState(
    val id: String,
    val title: String,
    val description: String,
    val schedule: String,
    val imageUrl: String,
)
