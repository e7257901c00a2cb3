/*
 * Resumption frame for BytesWithNames.h. It carries slots for three strings, a CodedRecord, a path
 * prefix and a label, none of which this class itself touches. Resuming calls h with five null
 * arguments and this frame, and wraps any non-suspended result in Hh.Result.
 */
package app.auth.link;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.form.CodedRecord;

public final class RepositorySyncContinuation extends Nh.ContinuationImpl {

    public final BytesWithNames service;
    public Object result;
    public int stateBits;
    public BytesWithNames owner;
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public CodedRecord requestModel;
    public String pathPrefix;
    public String label;

    public RepositorySyncContinuation(BytesWithNames service, Nh.ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object object = service.h(null, null, null, null, null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Hh.Result(object);
    }
}
