package app.executor

import Y.invokeComposable
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The kit's secondary (outlined) action button (compiled form: composer and flags handed over). */
@Suppress("UNUSED_PARAMETER")
fun SecondaryActionButton(modifier: Modifier, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { OutlinedButton(onClick, modifier) { Text(label) } }
