/*
 * Holds the suspended state of a FlowMapper.emit call. invokeSuspend keeps the resumed value in
 * result, then calls emit again with a null value and this object as the continuation, so emit
 * gets the stored label back.
 */
package app.checkout;

import app.flow.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitDeliveryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper flowMapper;

    public EmitDeliveryContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
