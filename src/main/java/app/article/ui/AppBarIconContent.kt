/*
 * Draws one icon button with end padding, as an extension on ConstraintLayoutScope, and is placed
 * in the article app bar by ArticleAppBar.
 */
package app.article.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ui.AppBarIconButton

@Composable
fun ConstraintLayoutScope.AppBarIconContent() {
    AppBarIconButton(Modifier.padding(end = 4.dp), 0, 2131231192, onClick = NoOpCallback)
}
