/*
 * Resumption frame for the six-argument BytesWithNames.g. Resuming passes null for all five
 * leading arguments and this frame last. It wraps a finished value in Hh.Result and lets
 * COROUTINE_SUSPENDED through unchanged.
 */
package app.auth.link;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RepositoryRefreshContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public int stateBits;
    public BytesWithNames owner;

    public RepositoryRefreshContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object object = service.g(null, null, null, null, null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Hh.Result(object);
    }
}
