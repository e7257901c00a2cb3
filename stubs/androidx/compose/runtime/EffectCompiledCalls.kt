// Thin adapter: LaunchedEffect as compiled-form Kotlin calls it (the keys, the effect, then the
// composer, no change flags); hands on to the runtime's LaunchedEffect.
@file:JvmName("EffectCompiledCalls")
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
    val effect: @Composable () -> Unit = { LaunchedEffect(key1, block) }
    (effect as (Composer, Int) -> Unit)(composer, 0)
}

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
    val effect: @Composable () -> Unit = { LaunchedEffect(key1, key2, key3, block) }
    (effect as (Composer, Int) -> Unit)(composer, 0)
}
