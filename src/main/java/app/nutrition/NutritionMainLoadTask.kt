package app.nutrition

import com.jalbenia.tech.preferences.main.NutritionMainViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block NutritionMainLoader runs on fi.M_2.b (withContext in compiled form): saves the
 * nutrition choices being edited through the view model. Called as a suspend
 * CoroutineScope.() -> Any? with the caller's continuation.
 */
class NutritionMainLoadTask(
    private val model: NutritionMainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val work: suspend () -> Any? = { model.saveChoices() }
        return work.startCoroutineUninterceptedOrReturn(continuation)
    }
}
