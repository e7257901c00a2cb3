package promolist

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalbenia.tech.places.R

/**
 * A request to a place (PromoListScreen's booking button): the extras name the place
 * ([Extra.OBJECT_ID]) and the kind of request ([Extra.INTENT_TYPE]). The backend has no booking
 * endpoint, so the written request goes out through the messaging app the user picks.
 */
class RequestActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placeId = intent.getStringExtra(Extra.OBJECT_ID).orEmpty()
        setContent {
            var note by remember { mutableStateOf("") }
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.navigation_booking))
                OutlinedTextField(note, { note = it }, label = { Text(stringResource(R.string.request_note)) })
                Button(onClick = { send(placeId, note) }, enabled = note.isNotBlank()) { Text(stringResource(R.string.request_send)) }
            }
        }
    }

    private fun send(placeId: String, note: String) {
        val request = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.navigation_booking))
            .putExtra(Intent.EXTRA_TEXT, "$note\n($placeId)")
        startActivity(Intent.createChooser(request, null))
    }
}
