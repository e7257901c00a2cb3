// Thin adapter: composeruntime.UpdaterScope(composer) is Compose runtime's SkippableUpdater of a
// layout node (the receiver of a compiled layout's modifier materializer).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package composeruntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

fun UpdaterScope(composer: Composer): SkippableUpdater<ComposeUiNode> = SkippableUpdater(composer)
