/*
 * Another continuation over FlowMapper.emit: it holds the resume value and a step label, and
 * re-enters emit with itself when the suspension ends.
 */
package app.list.state;

import Lh.Continuation;
import Nh.ContinuationImpl;
import app.flow.FlowMapper;

public final class ListEmitResumeContinuation extends ContinuationImpl {
    public Object result;
    public final FlowMapper source;
    public int label;

    public ListEmitResumeContinuation(
            final FlowMapper flowMapper,
            final Continuation continuation
    ) {
        super(continuation);
        this.source = flowMapper;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value, and its return, including the suspension marker, flows
        // back to the caller.
        return source.emit(null, this);
    }
}
