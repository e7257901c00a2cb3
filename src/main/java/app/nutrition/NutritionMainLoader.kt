/*
 * A suspend block that runs a NutritionMainLoadTask for model through the J call, with the
 * dispatcher from fi.M_2.b, and waits for it while discarding its outcome. label moves from 0 to 1
 * before the call, so a resume after suspension only checks the result and returns Unit. A resume
 * with any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.nutrition

import com.jalbenia.tech.preferences.main.NutritionMainViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class NutritionMainLoader(
    private val model: NutritionMainViewModel,
    c7: Continuation<Any?>?
) : SuspendLambda(2, c7), Function2<fi.B_2, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NutritionMainLoader(model, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: fi.B_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as NutritionMainLoader).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure delivered by the task, so an error reaches the caller instead of
            // being dropped along with the outcome.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            label = 1
            val x = model
            val outcome = fi.D_2.J(fi.M_2.b, NutritionMainLoadTask(x, null), this@NutritionMainLoader)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

}
