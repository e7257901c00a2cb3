/*
 * Shows the notification inbox. NotificationsScreen collects the view model's notifications
 * starting from null, so only the title shows until a first list arrives. A loaded empty list adds
 * a message line, and each notification becomes a row of its title and creation time.
 * NotificationsScreenContent wraps this in the app theme, turns on edge-to-edge and passes the
 * activity's view model.
 */
package app.notifications.ui

import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.config.ResourceText
import app.designsystem.AppTheme
import app.time.DateFormats
import app.ui.common.SectionTitle
import com.jalbenia.tech.notifications.NotificationListViewModel
import com.jalbenia.tech.notifications.NotificationsActivity
import com.jalbenia.tech.places.R

/** The notification inbox: the view model's notifications, each its title and time; a line when there are none. */
@Composable
fun NotificationsScreen(modifier: Modifier, viewModel: NotificationListViewModel) {
    // Remembered per view model so every recomposition collects the same flow; the null start
    // value tells "not loaded yet" apart from "loaded but empty".
    val notifications by remember(viewModel) { viewModel.notifications }.collectAsState(null)
    Column(modifier = modifier.fillMaxSize().statusBarsPadding()) {
        SectionTitle(null, ResourceText(R.string.notifications_title))
        val list = notifications
        // Only a loaded, empty list shows the message; null shows neither the message nor any
        // rows.
        if (list != null && list.isEmpty()) {
            Text(stringResource(R.string.notifications_empty), Modifier.padding(16.dp))
        }
        LazyColumn {
            // Keying rows by id keeps each row's state with its notification when the list
            // changes.
            items(list.orEmpty(), key = { it.id }) { notification ->
                Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(notification.title)
                    Text(DateFormats.orderDateFormatter.format(notification.createdTime))
                }
            }
        }
    }
}

/** The notification screen as NotificationsActivity hands it to setContent: a compiled composable lambda. */
class NotificationsScreenContent(private val activity: NotificationsActivity, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Written as a composable lambda, then called as (Composer, Int), the form a composable
        // lambda takes once compiled.
        val content: @Composable () -> Unit = {
            AppTheme {
                activity.enableEdgeToEdge()
                // With the activity as view model store owner, the same view model comes back for
                // as long as the activity lives.
                NotificationsScreen(Modifier, viewModel(activity))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
