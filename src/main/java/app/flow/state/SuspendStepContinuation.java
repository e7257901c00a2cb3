/*
 * Holds the state of one suspended call to StateFlowOwner.step: when resumed, it records the
 * incoming result, sets the sign bit of label and calls step again with itself, so step continues
 * with the same object.
 */
package app.flow.state;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {
    public Map L$0;
    public Iterator L$1;
    public StateItem L$2;
    public oi.a_2 L$3;
    public Map L$4;
    public Object L$5;
    public int label;
    public Object result;
    public final StateFlowOwner this$0;

    public SuspendStepContinuation(StateFlowOwner stateFlowOwner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = stateFlowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(this);
    }
}
