/*
 * The add-review sheet's body, as a ColumnScope content function that runs through
 * invokeComposable with the composer it is handed. It draws from the form snapshot given at
 * construction, so new input shows only when a new instance with the updated form is composed. The
 * body never changes the form itself: every tap and keystroke becomes a ReviewEvent sent to
 * onAddReviewAction.
 */
package reviewsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import Y.invokeComposable
import app.review.ui.HideSheetLambda
import app.review.ui.ReviewActionButton
import app.review.ui.ReviewListActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reviewevent.ReviewEvent
import reviewform.AddReviewUiState

/**
 * The add-review sheet's body: five stars to rate, the review text and the send button, each
 * handed to [onAddReviewAction]; once the review is added the sheet hides.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetBodyLambda(
    private val form: AddReviewUiState,
    private val onAddReviewAction: ReviewListActionLambda,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val index: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Row(Modifier.padding(horizontal = 8.dp)) {
            // The stars are numbered 1 to 5 and a star is filled when its number is at most the
            // rating; for example, a rating of 3.0 fills three stars.
            for (star in 1..5) {
                // The tapped star's number is sent as the new rating, converted to a Double.
                TextButton(onClick = { onAddReviewAction(ReviewEvent.RatingChanged(star.toDouble())) }) {
                    Text(if (star <= form.rating) "\u2605" else "\u2606")
                }
            }
        }
        // The field shows form.text, so a keystroke appears only once the updated form comes back.
        OutlinedTextField(form.text, { onAddReviewAction(ReviewEvent.TextChanged(it)) }, Modifier.fillMaxWidth().padding(16.dp))
        // An error line shows only while the form holds an error message.
        form.error?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        ReviewActionButton({ onAddReviewAction(ReviewEvent.Submit) }, currentComposer, 0)
        // The effect is keyed on Unit, so it runs once while isAdded stays true. The hide runs on
        // scope rather than in the effect's own scope, so it is not cancelled when the effect
        // leaves composition.
        if (form.isAdded) LaunchedEffect(Unit) { scope.launch(block = HideSheetLambda(sheetState, sheetVisible)) }
    }
}
