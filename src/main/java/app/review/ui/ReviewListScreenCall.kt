package app.review.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.jalbenia.tech.review.list.ReviewListViewModel

/** ReviewListScreen for composable callers; a null [model] takes the screen's own view model. */
@Composable
fun ReviewListScreen(model: ReviewListViewModel?, onBackPressed: () -> Unit) =
    ReviewListScreen(model, onBackPressed, currentComposer, 0)
