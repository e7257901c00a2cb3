/*
 * Runs one of five sheet actions on the given scope, chosen by kind, and signals onDone after the
 * launched work. Kinds 0 and the default, and the dismiss path of kind 2, attach a
 * CompletionCallbackLambda through invokeOnCompletion. On those paths onDone runs whether the job
 * finishes normally or is cancelled. Kind 1 hands onDone to ActionCoroutine, and kind 3 hands it
 * to b1_2.
 */
package app.nfc

import a0.d0_2
import app.compose.ActionCoroutine
import app.sheet.BytesBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import Y.Q0_2
import Y.R0_2
import Y.S1_2
import Y.T1_2
import Y.a1_2
import Y.b1_2

class NfcSheetActionLambda(
    val sheetState: S1_2,
    val scope: CoroutineScope,
    val onDone: () -> Unit,
    val kind: Int
) : () -> Unit {

    /**
     * Only swaps the order of the first two parameters.
     */
    constructor(scope: CoroutineScope, sheetState: S1_2, onDone: () -> Unit, kind: Int) :
        this(sheetState, scope, onDone, kind)

    override fun invoke() {
        when (kind) {
            0 -> scope.launch { sheetState.b() }
                .invokeOnCompletion(CompletionCallbackLambda(onDone, 0) as (Throwable?) -> Unit)
            1 -> scope.launch(block = ActionCoroutine(sheetState, onDone, null))
            2 -> {
                val ss = sheetState
                // Kind 2 launches Q0_2 only when the current value is Expanded and the anchor map
                // holds PartiallyExpanded. onDone is attached only on the R0_2 path.
                val currentValue = (ss.c.f as d0_2).value
                // collapse to the partial anchor when possible, otherwise dismiss
                val canExpand = currentValue == T1_2.Expanded &&
                    (ss.c.k().a as Map<*, *>).containsKey(T1_2.PartiallyExpanded)
                val sc = scope
                if (canExpand) {
                    sc.launch(block = Q0_2(ss, null))
                } else {
                    sc.launch(block = R0_2(ss, null))
                        .invokeOnCompletion(CompletionCallbackLambda(onDone, 5) as (Throwable?) -> Unit)
                }
            }
            3 -> {
                val ss = sheetState
                // When ss.c.c rejects Hidden, nothing launches and onDone never runs.
                if ((ss.c.c as (T1_2) -> Boolean)(T1_2.Hidden)) {
                    scope.launch(block = a1_2(ss, null))
                        .invokeOnCompletion(b1_2(ss, onDone, 0) as (Throwable?) -> Unit)
                }
            }
            else -> scope.launch(block = BytesBundle(sheetState, null))
                .invokeOnCompletion(CompletionCallbackLambda(onDone, 9) as (Throwable?) -> Unit)
        }
    }
}
