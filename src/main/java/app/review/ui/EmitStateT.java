/*
 * Holds the resume state of a suspended FlowCollector.emit call. On resumption it records the
 * value and re-enters emit with itself as the continuation.
 */
package app.review.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateT extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final FlowCollector placement;

    public EmitStateT(FlowCollector childPlacement, Continuation continuation) {
        super(continuation);
        this.placement = childPlacement;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits so the re-entered emit can tell this resumption apart
        // from a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return placement.emit(null, this);
    }
}
