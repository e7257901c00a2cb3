package Nh;

import kotlin.coroutines.Continuation;

/** Thin adapter: Nh.SuspendLambda is Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (Nh.i_2). */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
