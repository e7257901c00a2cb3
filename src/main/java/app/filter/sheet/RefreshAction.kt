/*
 * Builds a no-argument callback whose behaviour is fixed by the public constructor that created
 * it. Both constructors take the same three values in swapped order, and that order alone selects
 * the branch in invoke.
 */
package app.filter.sheet

import a0.a0_2
import app.wrapper.CartItem
import ki.e_2
import kotlinx.coroutines.launch

/**
 * Index 0 launches [StateRefreshJob] when the status is 1 and nothing is pending, otherwise runs [action];
 * index 1 launches [ListStateCoroutine].
 */
internal class RefreshAction private constructor(
    private val index: Int,
    private val scope: e_2,
    private val state: CartItem,
    private val action: () -> Unit,
) : () -> Unit {

    /**
     * Taking state before scope is the only thing that separates this constructor from the next
     * one, and it selects index 0.
     */
    constructor(state: CartItem, scope: e_2, action: () -> Unit) : this(
        0, scope, state, action
    )

    constructor(scope: e_2, state: CartItem, action: () -> Unit) : this(
        1, scope, state, action
    )

    override fun invoke() {
        when (index) {
            0 -> {
                // This throws ClassCastException if scrollState is not an a0_2.
                val status = (state.holder.scrollState as a0_2).k()
                // For example, status 1 with pending false launches the refresh. Status 1 with
                // pending true, or any other status, calls action directly instead.
                if (status == 1 && !state.pending.value) {
                    scope.launch {
                        StateRefreshJob(state).run()
                    }
                } else {
                    action.invoke()
                }
            }
            else -> {
                scope.launch {
                    ListStateCoroutine(state, action).run()
                }
            }
        }
    }
}
