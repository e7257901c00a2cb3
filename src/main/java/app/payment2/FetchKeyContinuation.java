/*
 * Continuation for the static SourceController.fetchKey. It saves the controller and a String in
 * L$0 and L$1 across suspension.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchKeyContinuation extends ContinuationImpl {
    public SourceController L$0;
    public String L$1;
    public int label;
    public Object result;
    public final SourceController this$0;

    public FetchKeyContinuation(SourceController sourceController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sourceController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The owning controller is passed as the first argument because fetchKey is static.
        return SourceController.fetchKey(this.this$0, null, this);
    }
}
