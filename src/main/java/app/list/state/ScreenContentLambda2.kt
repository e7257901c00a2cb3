/*
 * Defers one of two screen calls behind a (Composer, Int) -> Unit function: MapAndListScreen for
 * mode 0 and EventDetailsScreen for any other mode. The two secondary constructors store their
 * typed arguments in shared untyped slots, and invoke casts each slot back to the type its screen
 * expects, so a constructor and its invoke branch must agree slot for slot.
 */
package app.list.state

import C.P0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.MapAndListScreen
import eventdetails.ui.EventDetailsScreen

// ================== Anonymous lambdas ==================

class ScreenContentLambda2 (
    val mode: Int,
    val modifier: Modifier,
    val node: Any?, val inputs: String,
    val resolver: Any?, val extension: Any?,
    val resultCallback: Any?, val tokenProvider: Any?,
    val nodeFactory: Any?,
    val nodeProvider: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Mode 0 slot map: nullableMutableState goes to node, loadingState2 to inputs, listState to
     * resolver, listState2 to extension, itemState to resultCallback, itemState2 to tokenProvider
     * and events to nodeFactory.
     */
    constructor(
        modifier: Modifier,
        nullableMutableState: W.m,
        listState: MapAndListUiState,
        loadingState2: String,
        listState2: C3.d_2,
        itemState: H.E_2,
        itemState2: c9.j_2,
        events: MapListEvents,
        nodeProvider: Int
    ) : this(
        mode = 0,
        modifier = modifier,
        node = nullableMutableState,
        inputs = loadingState2,
        resolver = listState,
        extension = listState2,
        resultCallback = itemState,
        tokenProvider = itemState2,
        nodeFactory = events,
        nodeProvider = nodeProvider
    )
    /**
     * Mode 1 uses the same slots, in order, for credential, credential2, type, text, input, items
     * and name; invoke reads every non-zero mode this way.
     */
    constructor(
        modifier: Modifier,
        credential: P0_2,
        credential2: String,
        type: String,
        text: String,
        input: String,
        items: List<*>,
        name: (Any?) -> Unit,
        nodeProvider: Int
    ) : this(
        mode = 1,
        modifier = modifier,
        node = credential,
        inputs = credential2,
        resolver = type,
        extension = text,
        resultCallback = input,
        tokenProvider = items,
        nodeFactory = name,
        nodeProvider = nodeProvider
    )

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // nodeProvider carries the changed mask and is sent with bit 0 set, so a stored 0 goes
        // into a0.r.a0 as 1.
        when (mode) {
            0 -> MapAndListScreen(
                modifier,
                node as W.m,
                resolver as MapAndListUiState,
                inputs,
                extension as C3.d_2,
                resultCallback as H.E_2,
                tokenProvider as c9.j_2,
                nodeFactory as MapListEvents,
                composer,
                a0.r.a0(nodeProvider or 1)
            )

            else -> EventDetailsScreen(
                modifier,
                node as P0_2,
                inputs,
                resolver as String,
                extension as String,
                resultCallback as String,
                tokenProvider as List<*>,
                nodeFactory as (Any?) -> Unit,
                composer,
                a0.r.a0(nodeProvider or 1)
            )
        }
    }
}
