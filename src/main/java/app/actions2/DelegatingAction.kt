/*
 * Picks one of three receiver calls by kind: 0 calls q on a z3.D_2, 1 sends EmptyPayload through a
 * BytesBundle's dispatch, and any other kind resets a Resettable with null.
 */
package app.actions2

import app.bundle.BytesBundle
import app.bundle.EmptyPayload
import app.state.Resettable
import z3.D_2
import z3.q

class DelegatingAction(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {

    /**
     * Takes the arguments in the reverse order of the primary constructor.
     */
    constructor(receiver: Resettable, kind: Int) : this(kind, receiver)

    /** The bound function-reference form its callers build: receiver's [name] runs as [kind]. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
        this(kind, receiver)

    override fun invoke() {
        when (kind) {
            0 -> (receiver as D_2).q()
            1 -> {
                val handler = receiver as BytesBundle
                val value = EmptyPayload
                // dispatch is nullable, so when it is unset this kind does nothing.
                handler.dispatch?.invoke(value)
            }
            else -> (receiver as Resettable).reset(null)
        }
    }
}
