/*
 * Kotlin coroutine continuation that holds StringPair.resolve across suspension. L$0 to L$2 keep
 * saved values, label marks the resume point, and result takes the value delivered on resumption.
 */
package app.payment2;

import app.parcel3.ParcelMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import payment.model.AuthenticatorSelection;

public final class CardConfirmContinuation extends ContinuationImpl {
    public StringPair L$0;
    public AuthenticatorSelection L$1;
    public ParcelMetadata L$2;
    public int label;
    public Object result;
    public final StringPair this$0;

    public CardConfirmContinuation(StringPair stringPair, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stringPair;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags this frame as a resumption before resolve is entered
        // again with it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, null, null, false, this);
    }
}
