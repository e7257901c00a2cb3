/*
 * Picks what to show from the type of ContentState, inside one Column whose size change is
 * animated when the state changes. A loading state shows only an indicator; loaded, edit and error
 * states each show their content followed by a bottom spacer, and any other state shows nothing.
 * Only the loaded content gets the config, and only the edit content gets the enabled flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.content

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.config.ContentConfig
import app.content.state.ContentAction
import app.content.state.ContentState
import app.content.state.EditState
import app.content.state.ErrorState
import app.content.state.LoadedState
import app.content.state.LoadingState
import app.ui.common.BottomSpacer
import app.ui.common.LoadingIndicator

/**
 * Shows the content that belongs to the current state and animates size changes between states.
 */
@Composable
fun ContentStateColumn(
    state: ContentState,
    onAction: (ContentAction) -> Unit,
    config: ContentConfig,
    enabled: Boolean
) {
    // animateContentSize smooths the jump in height, for example from the loading indicator to the
    // full loaded content.
    Column(Modifier.animateContentSize()) {
        when (state) {
            is LoadingState -> LoadingIndicator()
            is LoadedState -> {
                LoadedContent(state, onAction, config)
                BottomSpacer()
            }
            is EditState -> {
                EditContent(state, onAction, enabled)
                BottomSpacer()
            }
            is ErrorState -> {
                ErrorContent(state)
                BottomSpacer()
            }
            else -> Unit
        }
    }
}
