/*
 * Resumption frame for BytesWithNames.d, with an extra owner slot and boolean flag. Resuming calls
 * d(null, false, this) after marking stateBits. A finished value is returned inside Hh.Result, and
 * the suspend marker is returned bare.
 */
package app.auth.link;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RepositorySaveContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public int stateBits;
    public BytesWithNames owner;
    public boolean flag;

    public RepositorySaveContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object object = service.d(null, false, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Hh.Result(object);
    }
}
