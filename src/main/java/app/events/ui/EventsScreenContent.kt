/*
 * Picks a composable body by the variant number, builds it with view models scoped to the host
 * activity, and runs it at once with the composer and change flags passed in. Variant 0 gives the
 * paged list; any other number gives the details screen. Each list row hands its event to a
 * callback that starts the details activity, while back on either screen ends the activity.
 */
package app.events.ui

import app.news.BackBar
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.event.EventListItemUiState
import eventdetails.ui.EventDetailsScreen
import com.jalbenia.tech.events.EventDetailsActivity
import com.jalbenia.tech.events.details.EventDetailsViewModel
import com.jalbenia.tech.events.list.EventsViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The content of EventsActivity (variant 0) and EventDetailsActivity (variant 1), as the
 * activities hand it to setContent: a place's events (extra "business_id") paged through
 * EventsViewModel, an event opens in EventDetailsActivity (extra "event_id"), whose
 * EventDetailsViewModel reads it from the stored events; back closes the activity. It stands for
 * the merged app.state.SwitchingLambda's cases 5 and 4 (EventMapper.EventsScreen and
 * eventdetails.ui.EventDetailsScreen), which stay out; the details are the first commit's
 * EventDetailsScreen.
 */
class EventsScreenContent(private val activity: ComponentActivity, private val variant: Int) : Function2<Composer, Int, Unit> {
    /**
     * Runs each time the host sets or recomposes this content, so the view model lookup and the
     * lambdas are made again on every call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (variant) {
            0 -> {
                // Scoping to the activity means every call gets the same EventsViewModel instance
                // back, so paging state survives recomposition and configuration changes.
                val model = ViewModelProvider(activity)[EventsViewModel::class.java]
                // Only the event's id travels in the intent, under "event_id"; the details side
                // reads the rest itself.
                val open = { event: EventListItemUiState ->
                    activity.startActivity(Intent(activity, EventDetailsActivity::class.java).putExtra("event_id", event.id))
                };
                { EventsPage(model, open, activity::finish) }
            }
            else -> {
                // Any variant other than 0 lands here, so an unexpected number opens the details
                // screen.
                val model = ViewModelProvider(activity)[EventDetailsViewModel::class.java];
                { EventDetailsScreen(model, activity::finish) }
            }
        }
        // The composable lambda is treated as a plain two-argument function so it can take the
        // composer and flags handed to invoke.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
private fun EventsPage(model: EventsViewModel, onEvent: (EventListItemUiState) -> Unit, onBack: () -> Unit) {
    // pastEvents holds a flow of paged events behind a state; the cast exposes the flow so it can
    // be collected as lazy paging items.
    @Suppress("UNCHECKED_CAST")
    val events = (model.pastEvents.value as Flow<PagingData<EventListItemUiState>>).collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        BackBar("Events", onBack)
        LazyColumn(Modifier.fillMaxSize()) {
            // Reading an index beyond the loaded pages asks Paging for more, so scrolling loads
            // further events.
            items(events.itemCount) { index ->
                val event = events[index] ?: return@items
                Column(Modifier.fillMaxWidth().clickable { onEvent(event) }.padding(16.dp)) {
                    Text(event.title)
                    Text(event.schedule)
                }
                HorizontalDivider()
            }
        }
    }
}
