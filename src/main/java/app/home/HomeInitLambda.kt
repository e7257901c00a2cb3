/*
 * A suspend lambda, written as an explicit state machine, that switches to Dispatchers.IO, runs a
 * ViewModelLoadLambda for the held view model, then returns Unit. invoke builds a fresh copy
 * through create and starts that copy, so each start gets its own label. The first pass runs with
 * label 0. If withContext suspends, the copy is resumed later with label 1 and only returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class HomeInitLambda(
    val viewModel: HomeScreenViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?>
{
    /**
     * Resume point: 0 before the withContext call and 1 after it. It is set before the call, so a
     * resume after suspension skips straight to the end.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeInitLambda(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as HomeInitLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume, so an exception from the IO block reaches the
        // caller instead of being dropped.
        result.getOrThrow()
        when (label) {
            0 -> {
                label = 1
                // Calls withContext directly with this lambda as its continuation.
                val withContextCall: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit = ::withContext
                val outcome = (withContextCall as Function3<CoroutineContext, Any?, Continuation<Any?>, Any?>)
                    .invoke(Dispatchers.IO, ViewModelLoadLambda(viewModel, null), this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
