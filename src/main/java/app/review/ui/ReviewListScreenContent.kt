package app.review.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jalbenia.tech.review.list.ReviewListViewModel

/**
 * ReviewListActivity's content (compiled-form lambda, as the activity hands it to setContent): the
 * place's rating, the sort options and its reviews from ReviewListViewModel; back closes the
 * activity. It stands for the merged compose.modifier.ScreenContentLambda's case 1, which stays out.
 */
class ReviewListScreenContent(private val activity: ComponentActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val model = ViewModelProvider(activity)[ReviewListViewModel::class.java]
        val title = activity.intent?.getStringExtra("subtitle") ?: ""
        val content: @Composable () -> Unit = { ReviewListPage(model, title, activity::finish) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
private fun ReviewListPage(model: ReviewListViewModel, title: String, onBack: () -> Unit) {
    val header by model.reviewsFlow.collectAsState()
    val sort by model.uiState.collectAsState()
    val reviews by model.pagedReviews.collectAsState()
    var choosing by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBack) { Text("Back") }
            Text(title, Modifier.padding(12.dp))
        }
        Row(Modifier.padding(horizontal = 16.dp)) {
            Text("%.1f".format(header.ratingScore))
            listOfNotNull(header.ratings, header.reviews).forEach { Text(it.resolveCompose(), Modifier.padding(start = 12.dp)) }
        }
        TextButton(onClick = { choosing = !choosing }) { Text(sort.sortOption.label.resolveCompose()) }
        if (choosing) sort.sortOptions.filter { it != sort.sortOption }.forEach { option ->
            TextButton(onClick = { ReviewListActionLambda(model, 1)(option); choosing = false }) { Text(option.label.resolveCompose()) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(reviews, key = { it.id }) { review ->
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Row {
                        Text(review.userName)
                        Text("\u2605 %.1f".format(review.ratingScore), Modifier.padding(start = 12.dp))
                    }
                    Text(review.text)
                    Text(review.relativeTimeSpanString.resolveCompose())
                }
                HorizontalDivider()
            }
        }
    }
}
