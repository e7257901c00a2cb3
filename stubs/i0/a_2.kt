// Thin adapter: i0.a_2 is the obfuscated name of Compose's ComposableLambdaImpl (internal); its
// constructor (block, tracked, key) hands on to composableLambdaInstance.
@file:Suppress("FunctionName")

package i0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias a_2 = ComposableLambda

fun a_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
