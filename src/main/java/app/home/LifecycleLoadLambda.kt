/*
 * A suspend lambda, launched from HomeScreen's LaunchedEffect, that calls repeatOnLifecycle on the
 * held owner with STARTED. A HomeInitLambda block therefore runs each time the lifecycle reaches
 * STARTED and is cancelled when it drops below. repeatOnLifecycle suspends until the owner is
 * destroyed or the launching scope is cancelled. This lambda then resumes with label 1 and returns
 * Unit. invoke creates a new instance through create, so the label belongs to each start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class LifecycleLoadLambda(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: HomeScreenViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?>
{
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LifecycleLoadLambda(lifecycleOwner, viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as LifecycleLoadLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (label) {
            0 -> {
                val state = Lifecycle.State.STARTED
                // One block instance is handed over. Each time repeatOnLifecycle invokes it, that
                // invoke makes a fresh copy through create, so every run starts at label 0.
                val block = HomeInitLambda(viewModel, null)
                label = 1
                // Calls repeatOnLifecycle directly with this lambda as its continuation.
                val repeatCall: suspend LifecycleOwner.(Lifecycle.State, suspend CoroutineScope.() -> Unit) -> Unit =
                    LifecycleOwner::repeatOnLifecycle
                val outcome = (repeatCall as Function4<LifecycleOwner, Lifecycle.State, Any?, Continuation<Any?>, Any?>)
                    .invoke(lifecycleOwner, state, block, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
