/*
 * Stores the label and resume value for a suspended FlowEmitter emit call. When the coroutine
 * resumes, it calls emit again on the owner with itself as the continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.FlowEmitter;

/**
 * Continuation for {@link FlowEmitter#emit}.
 */
public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final FlowEmitter owner;

    public FlowCollectContinuation(FlowEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that this continuation is being resumed, not passed in by a new
        // caller.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
