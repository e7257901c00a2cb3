/*
 * Resumption frame for BytesWithNames.f. Resuming stores the value, ORs Integer.MIN_VALUE into
 * stateBits and calls f(null, this). It returns COROUTINE_SUSPENDED as is, or a completed value
 * wrapped in Hh.Result.
 */
package app.auth.link;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RepositoryLoadContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public int stateBits;

    public RepositoryLoadContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object object = service.f(null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Hh.Result(object);
    }
}
