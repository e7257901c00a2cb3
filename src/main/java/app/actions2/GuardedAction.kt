/*
 * Runs the wrapped action only when condition.q() returns false; both kinds give the same result
 * and differ only in how the branch is written.
 */
package app.actions2

import z3.D_2
import z3.q

class GuardedAction(
    private val condition: D_2,
    private val action: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val request = condition
                if (!request.q()) {
                    action()
                    return
                }
            }

            else -> {
                val rc = condition.q()
                if (rc) {
                    return
                } else {
                    action()
                }
            }
        }
    }
}
