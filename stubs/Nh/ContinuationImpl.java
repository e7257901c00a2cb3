package Nh;

import kotlin.coroutines.Continuation;

/** Thin adapter: Nh.ContinuationImpl is Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (Nh.c_2). */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
