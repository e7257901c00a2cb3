/*
 * Runs as a two-state suspend block. On first entry it hands a CopyListAction built from items to
 * the J call, using the dispatcher from fi.M_2.b. When the result arrives, either at once or on
 * resume, it writes it as a List into the value of the holder it was given. label records the
 * state and target keeps the holder across the suspension, so invokeSuspend must first be entered
 * with label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cluster.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ListLoadCoroutine(
    private val items: List<Any?>,
    private val stateHolder: a0.W_2,
    c7: Continuation<Any?>?
) : SuspendLambda(2, c7), Function2<fi.B_2, Continuation<Any?>, Any?> {
    /**
     * Keeps stateHolder across a suspension so the resume path (label 1) can write the result into
     * it.
     */
    private lateinit var target: a0.W_2
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ListLoadCoroutine(items, stateHolder, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: fi.B_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ListLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val state: a0.W_2
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            state = target
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val dispatcher = fi.M_2.b
            val action = CopyListAction(items, null)
            state = stateHolder
            target = state
            // Set before the J call so that, if it suspends, the later resume takes the label 1
            // branch instead of starting the work again.
            label = 1
            value = fi.D_2.J(dispatcher, action, this)
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A non-List result makes this cast throw, so only a List ever reaches the holder.
        state.value = value as List<*>
        return Unit
    }

}
