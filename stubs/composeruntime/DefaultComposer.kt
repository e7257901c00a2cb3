// Thin adapter: composeruntime.DefaultComposer is Compose runtime's Composer as the compiled
// onboarding lambdas name it, with its members under the names they call (isSkipping = skipping,
// skipGroup = skipToGroupEnd, startGroup/endGroup = replaceable groups, endGroup(true) ends a node,
// changedInt = changed(Int), compoundKey = compoundKeyHash, currentLocals =
// currentCompositionLocalMap, startNode = startReusableNode).
@file:Suppress("DEPRECATION")

package composeruntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

typealias DefaultComposer = Composer

fun Composer.isSkipping(): Boolean = skipping
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceableGroup()
fun Composer.changedInt(value: Int): Boolean = changed(value)
val Composer.compoundKey: Int get() = compoundKeyHash
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.startNode() = startReusableNode()
