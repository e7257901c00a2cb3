package suspension;

import kotlin.coroutines.Continuation;

/**
 * Thin adapter: suspension.ContinuationImpl is Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl
 * under the name the decompiled continuation classes give it (the same class as Nh.c_2).
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
