// Thin adapter: paging-compose's Flow<PagingData>.collectAsLazyPagingItems in compiled form (the
// flow first, then the optional context, composer and flags); hands on to the library call.
@file:JvmName("CollectAsLazyPagingItemsCompiledCalls")
@file:Suppress("UNCHECKED_CAST")

package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T : Any> collectAsLazyPagingItems(flow: Flow<PagingData<T>>, context: CoroutineContext?, composer: Composer, changed: Int): LazyPagingItems<T> {
    val items: @Composable () -> LazyPagingItems<T> = { flow.collectAsLazyPagingItems(context ?: EmptyCoroutineContext) }
    return (items as (Composer, Int) -> LazyPagingItems<T>)(composer, 0)
}
