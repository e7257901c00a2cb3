package suspension;

import kotlin.coroutines.Continuation;

/**
 * Thin adapter: suspension.SuspendBlock is kotlin.coroutines.jvm.internal.SuspendLambda (the base
 * of a compiled suspend lambda) as the compiled onboarding coroutines name it.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
