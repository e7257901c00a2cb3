// Thin adapter: composableLambda(composer, key, block) as compiled-form Kotlin writes it (the
// tracked flag left out, so true); hands on to the runtime's composableLambda.
@file:JvmName("ComposableLambdaCompiledCalls")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
