package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.config.ResourceText

/** A screen's top bar (app.ui.topbar.AppTopBar) under the name the screens of the toolbar package use. */
@Composable
fun AppTopBar(modifier: Modifier = Modifier, title: ResourceText, navigationIcon: Int, onNavigationClick: () -> Unit) =
    app.ui.topbar.AppTopBar(modifier, title, navigationIcon, onNavigationClick)
