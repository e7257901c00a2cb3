package app.flow2

import androidx.compose.runtime.MutableState

/**
 * The completion handler of a sheet's hide (DeferredActionRunner): once the hide has ended, also
 * when it was cancelled or failed, the sheet's shown flag [state] is cleared, so the sheet leaves
 * the composition (the compiled form of ProfileScreen's `invokeOnCompletion { isSigningOut = false }`).
 * [code] tells the sheets' handlers apart in the compiled form; each clears its own flag.
 */
class ViewModelCallback(private val state: MutableState<Boolean>, val code: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        state.value = false
    }
}
