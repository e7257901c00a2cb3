package Nh;

import kotlin.coroutines.Continuation;

/** Thin adapter: Nh.i_2 is Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (OBFUSCATED-MAP.md). */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
