// Thin adapter: lifecycle-runtime-compose's StateFlow.collectAsStateWithLifecycle in compiled form
// (the flow first, then the optional context, composer and flags); hands on to the library call.
@file:JvmName("CollectAsStateCompiledCalls")
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int): State<T> {
    val state: @Composable () -> State<T> = { flow.collectAsStateWithLifecycle(context = context ?: EmptyCoroutineContext) }
    return (state as (Composer, Int) -> State<T>)(composer, 0)
}
