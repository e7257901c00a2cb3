/*
 * Resumption frame for BytesWithNames.a. Besides the resumed value, it has slots for an owner, a
 * ConsumerVerificationState and an AuthenticatorSelection, which this class itself never reads or
 * writes. Resuming calls a(null, this) and wraps a finished value in Hh.Result.
 */
package app.auth.link;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import authenticator.AuthenticatorSelection;

import app.auth.verification.ConsumerVerificationState;

public final class RepositoryFetchContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public BytesWithNames owner;
    public ConsumerVerificationState requestModel;
    public AuthenticatorSelection statusFlow;
    public int stateBits;

    public RepositoryFetchContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object object = service.a(null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Hh.Result(object);
    }
}
