/*
 * Runs one of five suspend actions chosen by caseId: cancel a job entry's job, log a stored-data
 * read failure and emit empty preferences, run a captured block on a holder's scope, or emit
 * everything from a settings flow. invoke builds a fresh instance for the chosen case and runs
 * invokeSuspend on it, which casts firstArg and secondArg to the types that case expects.
 */
package app.flow

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import app.menu2.CompositeHelper
import state.PersonalSettingsState
import app.profile.SettingsFlowBlock
import com.google.android.gms.internal.measurement.PointerScopeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SessionReadErrorHandler(
    private val caseId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Fixes caseId to 3, matching the CompositeHelper cast in invokeSuspend; the
     * PointerScopeHolder constructor below does the same with 2.
     */
    constructor(holder: CompositeHelper, block: suspend (Any?) -> Any?) : this(3, holder, block)

    constructor(holder: PointerScopeHolder, block: suspend (Any?) -> Any?) : this(2, holder, block)

    /**
     * Any caseId other than 0 to 3 falls to the default branch, and that copy is built with caseId
     * 4.
     */
    override suspend fun invoke(p0: Any?, p1: Any?): Any? = when (caseId) {
        0 -> SessionReadErrorHandler(0, p0, p1).invokeSuspend()
        1 -> SessionReadErrorHandler(
            1,
            p0 as FlowCollector<Any?>,
            p1 as Throwable
        ).invokeSuspend()

        // the captured holder and block are reused; the call arguments are ignored
        2 -> SessionReadErrorHandler(2, firstArg, secondArg).invokeSuspend()
        3 -> SessionReadErrorHandler(3, firstArg, secondArg).invokeSuspend()
        else -> SessionReadErrorHandler(
            4,
            p0 as FlowCollector<Any?>,
            p1
        ).invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            0 -> {
                // Cancels the old entry's job without a cause and returns the new entry, the only
                // branch whose result isn't Unit.
                val previous = firstArg as JobEntry
                (previous.scope.job as Job).cancel(null)
                return secondArg as JobEntry
            }

            1 -> {
                val collector = firstArg as FlowCollector<Any?>
                Log.e(
                    "FirebaseSessionsRepo",
                    "Error reading stored session data.",
                    secondArg as Throwable
                )
                collector.emit(emptyPreferences())
            }

            2 -> {
                val target = (firstArg as PointerScopeHolder).scope
                (secondArg as suspend (Any?) -> Any?).invoke(target)
            }

            3 -> {
                val target = (firstArg as CompositeHelper).scope
                (secondArg as suspend (Any?) -> Any?).invoke(target)
            }

            else -> {
                val collector = firstArg as FlowCollector<Any?>
                collector.emitAll(flow(SettingsFlowBlock(secondArg as PersonalSettingsState, null)))
            }
        }
        return Unit
    }
}
