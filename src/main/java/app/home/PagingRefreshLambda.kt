/*
 * A suspend lambda that runs a DistanceCheckLambda for the held view model on Dispatchers.IO. Only
 * after that completes does it call refresh on the LazyPagingItems, back in the launching
 * coroutine's context. If withContext suspends, the lambda returns COROUTINE_SUSPENDED and is
 * resumed with label 1, then falls through to the refresh. A failure from the IO block is rethrown
 * by getOrThrow, and the refresh is skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import androidx.paging.compose.LazyPagingItems
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class PagingRefreshLambda(
    val viewModel: HomeScreenViewModel,
    val lazyPagingItems: LazyPagingItems<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?>
{
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PagingRefreshLambda(viewModel, lazyPagingItems, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as PagingRefreshLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (label) {
            0 -> {
                label = 1
                // Calls withContext directly with this lambda as its continuation.
                val withContextCall: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit = ::withContext
                val outcome = (withContextCall as Function3<CoroutineContext, Any?, Continuation<Any?>, Any?>)
                    .invoke(Dispatchers.IO, DistanceCheckLambda(viewModel, null), this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached both when withContext finishes at once and after a resume. The paging reload
        // therefore starts only after the IO block is done.
        lazyPagingItems.refresh()
        return Unit
    }
}
