package suspension;

import kotlin.coroutines.Continuation;

/**
 * Thin adapter: suspension.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl (the
 * base of a compiled suspend function's resume state) as the decompiled Java continuations name it.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
