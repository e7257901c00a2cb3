/*
 * Shows one of two activity screens as the content passed to setContent. Variant 0 lists a place's
 * articles and starts ArticleDetailsActivity for a tapped one, with the business_id and article_id
 * extras. Any other variant shows one article and opens its links with ACTION_VIEW. Both take
 * their view model from the activity's ViewModelProvider and close the activity on back.
 */
package app.news

import android.content.Intent
import android.net.Uri
import app.article.ui.ArticleDetailsScreen
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jalbenia.tech.news.ArticleDetailsActivity
import com.jalbenia.tech.news.details.ArticleDetailsViewModel
import com.jalbenia.tech.news.list.NewsViewModel
import network.dto.Article

/**
 * The content of NewsActivity (variant 0) and ArticleDetailsActivity (variant 1), as the
 * activities hand it to setContent: a place's articles, an article opens in ArticleDetailsActivity
 * (extras "business_id", "article_id"); back closes the activity. It stands for the merged
 * compose.modifier.ScreenContentLambda's cases 10 and 9, which stay out; the article is the first
 * commit's ArticleDetailsScreen, its links open in the browser.
 */
class NewsScreenContent(private val activity: ComponentActivity, private val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A missing intent or extra gives an empty business id, which is still passed on to the
        // details activity.
        val businessId = activity.intent?.getStringExtra("business_id") ?: ""
        val content: @Composable () -> Unit = when (variant) {
            0 -> {
                // ViewModelProvider on the activity returns the same instance on every invoke, so
                // the list's state outlives recomposition.
                val model = ViewModelProvider(activity)[NewsViewModel::class.java]
                val open = { article: Article ->
                    activity.startActivity(Intent(activity, ArticleDetailsActivity::class.java)
                        .putExtra("business_id", businessId).putExtra("article_id", article.id))
                };
                { NewsPage(model, open, activity::finish) }
            }
            else -> {
                val model = ViewModelProvider(activity)[ArticleDetailsViewModel::class.java];
                val openLink = { url: String -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) };
                { ArticleDetailsScreen(model, activity::finish, openLink) }
            }
        }
        // Runs the chosen content with the caller's composer and change flags, inside the same
        // composition.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/** A screen's top row: Back and the [title] (the news and events pages). */
@Composable
internal fun BackBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        TextButton(onClick = onBack) { Text("Back") }
        Text(title, Modifier.padding(12.dp))
    }
}

@Composable
private fun NewsPage(model: NewsViewModel, onArticle: (Article) -> Unit, onBack: () -> Unit) {
    // remember(model) builds the StateFlow once per model; without it, each recomposition would
    // start another eager collection in viewModelScope. The list stays empty until the flow emits.
    val articles by remember(model) { model.newsState.value.stateIn(model.viewModelScope, SharingStarted.Eagerly, emptyList()) }.collectAsState()
    Column(Modifier.fillMaxSize()) {
        BackBar("News", onBack)
        LazyColumn(Modifier.fillMaxSize()) {
            // The keys are article ids, which LazyColumn needs to be unique within the list.
            items(articles, key = { it.id }) { article ->
                Column(Modifier.fillMaxWidth().clickable { onArticle(article) }.padding(16.dp)) {
                    Text(article.title ?: "")
                    // Keeps the first ten characters of createdAt; a shorter value shows whole and
                    // null shows blank.
                    Text(article.createdAt?.take(10) ?: "")
                }
                // A divider follows every row, including the last.
                HorizontalDivider()
            }
        }
    }
}
