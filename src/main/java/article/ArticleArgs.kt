package article

import androidx.lifecycle.SavedStateHandle

/** The article screen's route arguments: the place ("business_id") and its article ("article_id"). */
class ArticleArgs(savedStateHandle: SavedStateHandle) {
    val businessId: String = savedStateHandle.get<String>("business_id") ?: ""
    val articleId: String = savedStateHandle.get<String>("article_id") ?: ""
}
