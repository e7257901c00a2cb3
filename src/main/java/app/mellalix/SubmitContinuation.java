/*
 * Saved state for RetryPolicy.submit. invokeSuspend records the resumed value, sets the top bit of
 * state while keeping its lower bits, and calls submit with three nulls and itself.
 */
package app.mellalix;

import app.cache.tasks.RetryPolicy;

public final class SubmitContinuation extends Nh.c_2 {
    public Object result;
    public final RetryPolicy owner;
    public int state;

    public SubmitContinuation(RetryPolicy collectRetryTimesUseCase, Nh.c_2 continuation) {
        super(continuation);
        this.owner = collectRetryTimesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.submit(null, null, null, this);
    }
}
