package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The address in use at the top of the home screen; a tap opens the address search. */
@Composable
fun AddressBar(modifier: Modifier, address: String, onClick: () -> Unit, isLoading: Boolean) {
    Text(
        if (isLoading) "Finding your address…" else address.ifEmpty { "Set your address" },
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
}

/** A vertical gap of [height] dp. */
@Composable
fun VerticalSpacer(height: Int) = app.ui.spacer.VerticalSpacer(height.dp)
