/*
 * Holds the suspended state of a FlowMapper emit call: the resume value, the state label and the
 * owning mapper. When the coroutine resumes, it re-enters emit on that owner, passing itself as
 * the continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.FlowMapper;

/**
 * Continuation for {@link FlowMapper#emit}.
 */
public final class CollectorContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final FlowMapper owner;

    public CollectorContinuation(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so emit continues from the
        // stored label instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
