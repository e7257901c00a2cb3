/*
 * Continuation for FlowMapper.emit that stores the resumed value in summary. It then re-enters
 * emit with a null value and itself as the continuation, so the label set here travels with the
 * call.
 */
package app.checkout;

import app.flow.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitTotalContinuation extends ContinuationImpl {
    public Object summary;
    public int label;
    public final FlowMapper flowMapper;

    public EmitTotalContinuation(FlowMapper flowMapper, Continuation continuation) {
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
