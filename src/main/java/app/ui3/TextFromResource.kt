package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id] as a line of text (SwitchableComposable's variant 0). */
@Composable
fun TextFromResource(id: Int) {
    Text(stringResource(id))
}
