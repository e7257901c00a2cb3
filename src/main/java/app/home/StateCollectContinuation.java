/*
 * Holds the suspended state of a HomeFlowCollector emit call. When the coroutine resumes, it
 * re-enters emit on the owning collector, passing itself so that emit continues from the saved
 * label.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link HomeFlowCollector#emit}.
 */
public final class StateCollectContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final HomeFlowCollector owner;

    public StateCollectContinuation(HomeFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so emit reuses this object and its label.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
