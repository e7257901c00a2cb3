/*
 * A stateless form: everything it shows comes from uiState, and every change goes out as a
 * ReviewEvent, so the caller owns the state. Sending is guarded by the button's enabled rule, and
 * completion is reported once through an effect keyed on isAdded.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import reviewevent.ReviewEvent
import reviewform.AddReviewUiState

/**
 * The add-review form AddReviewActivity shows: one to five stars, the text, Send. The form's input
 * goes to [onEvent]; [onAddReview] runs once the review is added.
 */
@Composable
fun uiHelpers(
    uiState: AddReviewUiState,
    onAddReview: () -> Unit,
    onBackClick: () -> Unit,
    onEvent: (ReviewEvent) -> Unit,
) {
    // Keying on isAdded reruns the effect only when the flag changes, so onAddReview fires once
    // when it turns true, or on entry if it is already true, not on every recomposition.
    LaunchedEffect(uiState.isAdded) { if (uiState.isAdded) onAddReview() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBackClick) { Text("Back") }
            Text("Write a review", Modifier.padding(12.dp))
        }
        // Stars up to the rating are filled, so 2.0 fills the first two; each button is labelled
        // for screen readers as, for example, "3 stars".
        Row {
            (1..5).forEach { stars ->
                TextButton(
                    onClick = { onEvent(ReviewEvent.RatingChanged(stars.toDouble())) },
                    modifier = Modifier.semantics { contentDescription = "$stars stars" },
                ) { Text(if (stars <= uiState.rating) "\u2605" else "\u2606") }
            }
        }
        // The value is read from uiState, so typed text shows once the updated state comes back.
        OutlinedTextField(
            value = uiState.text,
            onValueChange = { onEvent(ReviewEvent.TextChanged(it)) },
            label = { Text("Your review") },
            modifier = Modifier.fillMaxWidth(),
        )
        // The error text shows only while uiState holds one.
        uiState.error?.let { Text(it) }
        // Send stays disabled at the default rating of 0 and while a send is running, which
        // matches the view model's own checks and prevents a second submit.
        Button(onClick = { onEvent(ReviewEvent.Submit) }, enabled = uiState.rating > 0 && !uiState.isLoading) { Text("Send") }
    }
}
