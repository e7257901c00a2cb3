// Thin adapter: app.article.ui.ArticleAppBar in compiled form (composer and change flags passed),
// handing on to the article screen's @Composable ArticleAppBar.
package app.article.ui

import Y.invokeComposable
import androidx.compose.runtime.Composer

fun ArticleAppBar(onBackPressed: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { ArticleAppBar(onBackPressed) }
