/*
 * Continuation for FlowMapper.emit. invokeSuspend stores the resumed value in result, sets the
 * sign bit of state, and calls emit again with a null value and itself, so emit can read both
 * fields.
 */
package app.main;

import app.flow.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstEmitContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final FlowMapper this$0;

    public FirstEmitContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
