package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Compiling copy of ComposeSlotScreen.renderSlot (ComposeSlotScreen.java, not built) under the
 * name ModifierSlotLambda calls: a screen scaffold with [header] on top, [footer] at the bottom,
 * [body] as the snackbar host, the floating-button position [screenSlotKey] (FabPosition's
 * value), [itemContent] as the content insets, and [loadingItem] as the content, handed the
 * scaffold's padding.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun renderSlot(
    modifier: Modifier,
    header: Function2<Composer, Int, Unit>,
    footer: Function2<Composer, Int, Unit>,
    body: Function2<Composer, Int, Unit>,
    screenSlotKey: Int,
    itemContent: WindowInsets,
    loadingItem: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val screen: @Composable () -> Unit = {
        Scaffold(
            modifier = modifier,
            topBar = { header.invoke(currentComposer, 0) },
            bottomBar = { footer.invoke(currentComposer, 0) },
            snackbarHost = { body.invoke(currentComposer, 0) },
            floatingActionButtonPosition = fabPosition(screenSlotKey),
            contentWindowInsets = itemContent,
        ) { padding: PaddingValues -> loadingItem.invoke(padding, currentComposer, 0) }
    }
    (screen as (Composer, Int) -> Unit).invoke(composer, 0)
}

private fun fabPosition(value: Int): FabPosition = when (value) {
    0 -> FabPosition.Start
    1 -> FabPosition.Center
    3 -> FabPosition.EndOverlay
    else -> FabPosition.End
}
