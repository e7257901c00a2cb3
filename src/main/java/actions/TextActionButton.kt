package actions

import Y.invokeComposable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The kit's text-only action button (compiled form: the caller hands over composer and flags). */
@Suppress("UNUSED_PARAMETER")
fun TextActionButton(modifier: Modifier, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { TextButton(onClick, modifier) { Text(label) } }
