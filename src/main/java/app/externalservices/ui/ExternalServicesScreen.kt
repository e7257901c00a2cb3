/*
 * Shows a place's outside services from the view model's UI state as a column of rows, each with
 * an icon and a name under a back button and a title. Tapping a row hands the service's URL to the
 * system as a view intent.
 */
package app.externalservices.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalbenia.tech.business.details.services.external.ExternalServicesViewModel
import com.jalbenia.tech.places.R
import hilt.compose.hiltViewModel

/** The outside services of a place (the business nav graph's external-services-route); a tap opens the service's link. */
@Composable
fun ExternalServicesScreen(onBack: () -> Unit, model: ExternalServicesViewModel = hiltViewModel()) {
    // Collecting as state recomposes the screen whenever the view model publishes a new list.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    Column(Modifier.padding(16.dp)) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        Text(stringResource(R.string.external_services_title), Modifier.padding(vertical = 8.dp))
        // A plain Column rather than a lazy list, so every service row is composed at once.
        state.items.forEach { service ->
            Row(Modifier.fillMaxWidth().clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(service.url))) }.padding(vertical = 8.dp)) {
                // The icon has no content description, leaving the row to be read out through its
                // name alone.
                Image(painterResource(service.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(service.name.resolveCompose(), Modifier.padding(start = 12.dp))
            }
        }
    }
}
