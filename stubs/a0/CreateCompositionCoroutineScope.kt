// Thin adapter: createCompositionCoroutineScope(composer) as compiled-form Kotlin writes it (the
// scope of rememberCoroutineScope with no extra context); hands on to the runtime's
// createCompositionCoroutineScope(EmptyCoroutineContext, composer).
@file:JvmName("CreateCompositionCoroutineScope")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a0

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

fun createCompositionCoroutineScope(composer: Composer): CoroutineScope =
    androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
