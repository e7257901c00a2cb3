/*
 * A continuation for a suspended FlowEmitter.emit call that keeps the resume value and a step
 * label, and re-enters emit with itself when resumed.
 */
package app.list.state;

import Lh.Continuation;
import Nh.ContinuationImpl;
import app.flow.FlowEmitter;

public final class EmitResumeContinuation extends ContinuationImpl {
    public Object result;
    public final FlowEmitter source;
    public int label;

    public EmitResumeContinuation(
            final FlowEmitter flowEmitter,
            final Continuation continuation
    ) {
        super(continuation);
        this.source = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // emit receives null as the value here, and its return, including the suspension marker,
        // is handed back unchanged.
        return source.emit(null, this);
    }
}
