/*
 * Resumption frame for BytesWithNames.c; resuming re-enters c with this frame.
 */
package app.auth.link;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RepositoryCollectContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public BytesWithNames owner;
    public int stateBits;

    public RepositoryCollectContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object object = service.c(this);
        // Only the COROUTINE_SUSPENDED marker is returned bare; any finished value is wrapped in
        // Hh.Result, so callers can tell a pending call from a completed one.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Hh.Result(object);
    }
}
