package app.ui.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A button [height] dp high that calls [onClick] and shows [content] (compiled form, as
 * ConfigLambda replays it).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun clickableButton(modifier: Modifier, height: Float, onClick: () -> Unit, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    val button: @Composable () -> Unit = {
        Button(onClick = onClick, modifier = modifier.height(height.dp)) { content.invoke(currentComposer, 0) }
    }
    (button as (Composer, Int) -> Unit).invoke(composer, 0)
}
