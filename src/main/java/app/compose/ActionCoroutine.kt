/*
 * Suspends through state.b() and calls onComplete only after it returns, so the callback does not
 * run if b() throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import Y.b

class ActionCoroutine(
    private val state: Y.S1_2,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        state.b()
        onComplete()
    }
}
