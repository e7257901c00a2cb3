// Thin adapter: the humanized Composer members that code written against runtime.RuntimeComposer,
// runtime.ComposerImpl and runtime.ComposerCore calls; each hands on to the real Composer call.
@file:Suppress("DEPRECATION")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.end(isNode: Boolean) = endGroup(isNode)
fun Composer.isSkipping(): Boolean = skipping
fun Composer.canSkip(): Boolean = skipping
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)
