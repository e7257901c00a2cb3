package app.common.lambda

import androidx.compose.runtime.MutableState

/** A click that flips the flag it holds (the review list's write-a-review row opens its sheet). */
class MutableStateLambda(private val state: MutableState<Boolean>, private val index: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
