/*
 * Suspended state of a FlowMapper.emit call, with the resumed value kept in summary. invokeSuspend
 * calls emit again with a null value and passes this object, carrying its label, as the
 * continuation.
 */
package app.checkout;

import app.flow.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
    public Object summary;
    public int label;
    public final FlowMapper flowMapper;

    public EmitStateContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.summary = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
