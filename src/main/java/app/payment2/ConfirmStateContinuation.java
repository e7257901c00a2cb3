/*
 * Continuation for StringPair.resolveSimple. L$0 to L$4 and the boolean Z$0 keep values saved
 * across suspension, and label with result carry the resume point and the delivered value.
 */
package app.payment2;

import app.parcel3.ParcelInfo;
import app.ui.form.FormConfig;
import auth.responses.CredentialOptions;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import payment.model.AuthenticatorSelection;

public final class ConfirmStateContinuation extends ContinuationImpl {
    public StringPair L$0;
    public FormConfig L$1;
    public ParcelInfo L$2;
    public AuthenticatorSelection L$3;
    public CredentialOptions L$4;
    public boolean Z$0;
    public int label;
    public Object result;
    public final StringPair this$0;

    public ConfirmStateContinuation(StringPair stringPair, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stringPair;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks resumption in the sign bit of label, then re-enters resolveSimple with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveSimple(null, null, false, this);
    }
}
