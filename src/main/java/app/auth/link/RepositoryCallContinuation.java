/*
 * Resumption frame for BytesWithNames.b. invokeSuspend stores the incoming value, sets the top bit
 * of stateBits and calls b again with a null argument and this frame.
 */
package app.auth.link;

public final class RepositoryCallContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public int stateBits;

    public RepositoryCallContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return service.b(null, this);
    }
}
