/*
 * A continuation for a suspended AnchorSettleCollector.emit call: it stores the resume value in
 * result, keeps the step in label, and on resumption calls emit again with itself.
 */
package app.list.state;

import Lh.Continuation;
import Nh.ContinuationImpl;
import app.flow.AnchorSettleCollector;

public final class DataEmitResumeContinuation extends ContinuationImpl {
    public Object result;
    public final AnchorSettleCollector source;
    public int label;

    public DataEmitResumeContinuation(
            final AnchorSettleCollector anchorSettleCollector,
            final Continuation continuation
    ) {
        super(continuation);
        this.source = anchorSettleCollector;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry; emit's return, a value or the suspension marker,
        // goes straight back to the caller.
        return source.emit(null, this);
    }
}
