/*
 * Keeps the label and resume value of a suspended FlowMapper emit call. When the coroutine
 * resumes, it re-enters emit on the owning mapper with itself as the continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.FlowMapper;

/**
 * Continuation for {@link FlowMapper#emit}.
 */
public final class ProducerContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final FlowMapper owner;

    public ProducerContinuation(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resume by setting the sign bit, so emit resumes from the stored label.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
