package app.article.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.Photo
import network.dto.Article
import kotlin.time.Instant

/** What the article screen shows of an [Article]; no article (yet) gives empty texts. */
fun Article?.toUiState(): ArticleUiState = ArticleUiState(
    title = this?.title.orEmpty(),
    businessName = "",
    time = this?.createdAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.fromEpochSeconds(0),
    text = this?.description.orEmpty(),
    photos = this?.mediaLinks.orEmpty().map(::Photo),
)

/**
 * The article of ArticleDetailsViewModel.articleState (its flow, started on first use) as the
 * screen's state.
 */
@Composable
fun Lazy<Flow<Article?>>.collectAsState(): State<ArticleUiState> =
    remember(this) { value.map { it.toUiState() } }.collectAsState(null.toUiState())
