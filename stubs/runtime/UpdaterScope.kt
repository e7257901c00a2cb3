// Thin adapter: UpdaterScope(composer) is the compiled form's SkippableUpdater(composer), boxed
// as the materializer of a layout's modifier takes it. The package composeruntime has the same.
@file:JvmName("UpdaterScope")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

fun UpdaterScope(composer: Composer): Any = SkippableUpdater<Any?>(composer)
