package Nh;

import kotlin.coroutines.Continuation;

/**
 * Thin adapter: Nh.c_2 is Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (OBFUSCATED-MAP.md),
 * the base of the decompiled continuation classes; Java can't see a Kotlin typealias.
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
