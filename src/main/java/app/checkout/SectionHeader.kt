package app.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.config.UiText

/** The title over a section of the checkout list ("Basket items", "Order summary"). */
@Composable
fun SectionHeader(modifier: Modifier?, title: UiText) {
    Text(
        text = title.resolveCompose(),
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp).padding(top = 16.dp),
        style = MaterialTheme.typography.titleMedium,
    )
}
