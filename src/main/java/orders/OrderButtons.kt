package orders

import Y.invokeComposable
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The order screens' filled button (compiled form: composer and flags handed over). */
@Suppress("UNUSED_PARAMETER")
fun primaryOrderButton(modifier: Modifier, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { Button(onClick, modifier) { Text(label) } }

/** The order screens' outlined button (compiled form: composer and flags handed over). */
@Suppress("UNUSED_PARAMETER")
fun secondaryOrderButton(modifier: Modifier, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { OutlinedButton(onClick, modifier) { Text(label) } }
