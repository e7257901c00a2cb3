package promolist

import Y.invokeComposable
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The kit's primary (filled) action button (compiled form: composer and flags handed over). */
@Suppress("UNUSED_PARAMETER")
fun ActionButton(modifier: Modifier, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { Button(onClick, modifier) { Text(label) } }
