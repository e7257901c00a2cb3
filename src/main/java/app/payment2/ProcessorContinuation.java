/*
 * Suspend lambda taking three values whose behaviour is chosen by $switchCase, fixed at
 * construction. Each invoke builds a fresh instance of the same case, stores the three arguments
 * in L$0 to L$2 and runs invokeSuspend on it at once. Case 0 decides whether an AttestationKind
 * applies from credential options, a bytes bundle and a verification outcome. Case 1 bundles a
 * DataState, a List and a Merchant into a Triple, and any other case bundles its three untyped
 * values the same way.
 */
package app.payment2;

import app.auth.verification.VerificationOutcome;
import app.parcel3.BytesBundle;
import app.ui.compose4.ComposeUiUtils;
import app.ui.form.AttestationKind;
import auth.responses.CredentialOptions;
import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import app.model2.Merchant;
import payment.model.PaymentMethodModel;
import result.DataState;

public final class ProcessorContinuation extends SuspendLambda implements Function4 {
    public final int $switchCase;
    public Object L$0;
    public Object L$1;
    public Object L$2;

    /**
     * Arity 4 counts the three values plus the continuation.
     */
    public ProcessorContinuation(int arity, int switchCase, Continuation continuation) {
        super(arity, continuation);
        this.$switchCase = switchCase;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        // A new instance is made per call, so concurrent invocations never share the L$ fields of
        // this one.
        switch (this.$switchCase) {
            case 0:
                ProcessorContinuation processorContinuation = new ProcessorContinuation(4, 0, (Continuation) continuation);
                // A wrong argument type for case 0 fails here with ClassCastException before any
                // work is done.
                processorContinuation.L$0 = (CredentialOptions) first;
                processorContinuation.L$1 = (BytesBundle) second;
                processorContinuation.L$2 = (VerificationOutcome) third;
                return processorContinuation.invokeSuspend(Unit.INSTANCE);
            case 1:
                ProcessorContinuation processorContinuation2 = new ProcessorContinuation(4, 1, (Continuation) continuation);
                processorContinuation2.L$0 = (DataState) first;
                processorContinuation2.L$1 = (List) second;
                processorContinuation2.L$2 = (Merchant) third;
                return processorContinuation2.invokeSuspend(Unit.INSTANCE);
            default:
                ProcessorContinuation processorContinuation3 = new ProcessorContinuation(4, 2, (Continuation) continuation);
                processorContinuation3.L$0 = first;
                processorContinuation3.L$1 = second;
                processorContinuation3.L$2 = third;
                return processorContinuation3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$switchCase) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwIfFailure(obj);
                CredentialOptions credentialOptions = (CredentialOptions) this.L$0;
                BytesBundle bytesBundle = (BytesBundle) this.L$1;
                VerificationOutcome verificationOutcome = (VerificationOutcome) this.L$2;
                // Starts true and is cleared below unless the outcome is exactly SignedOut.
                boolean isSignedOut = true;
                boolean hasBundle = bytesBundle != null;
                boolean acceptsCard = false;
                if (credentialOptions != null) {
                    PaymentMethodModel paymentMethodModel = credentialOptions.paymentMethod;
                    if (paymentMethodModel != null) {
                        List paymentTypes = paymentMethodModel.getPaymentTypes();
                        // Needs both a payment method and a list that contains "card". A null
                        // options, method or list leaves acceptsCard false. For example, the types
                        // ["card", "link"] give true.
                        acceptsCard = paymentTypes != null && paymentTypes.contains("card");
                    }
                }
                if (verificationOutcome != VerificationOutcome.SignedOut) {
                    isSignedOut = false;
                }
                // Only offered when cards are accepted and the user is signed out or a bundle is present
                boolean eligible = acceptsCard && (isSignedOut || hasBundle);
                AttestationKind attestationKind = credentialOptions != null ? credentialOptions.attestationKind : null;
                // Example: a card-accepting method, outcome SignedOut and no bundle gives eligible
                // true, so the attestation kind is returned. The same with any other outcome and a
                // null bundle returns null.
                return eligible ? attestationKind : null;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwIfFailure(obj);
                // Casts restore the types stored by invoke case 1.
                return new Triple((DataState) this.L$0, (List) this.L$1, (Merchant) this.L$2);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwIfFailure(obj);
                // Untyped values go into the Triple as they are.
                return new Triple(this.L$0, this.L$1, this.L$2);
        }
    }
}
