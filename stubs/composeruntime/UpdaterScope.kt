// Thin adapter: UpdaterScope(composer) under the name this package's code uses; see runtime.UpdaterScope.
@file:JvmName("UpdaterScope")

package composeruntime

fun UpdaterScope(composer: androidx.compose.runtime.Composer): Any = runtime.UpdaterScope(composer)
