package eventdetails.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalbenia.tech.events.details.EventDetailsViewModel

/** EventDetailsScreen for callers that hand a null [model]: the screen's own view model then. */
@Composable
fun EventDetailsScreen(model: EventDetailsViewModel?, onBackPressed: () -> Unit) =
    EventDetailsScreen(model ?: hiltViewModel<EventDetailsViewModel>(), onBackPressed)
