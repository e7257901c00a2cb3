/*
 * Flow collector that acts for a SignupStateHolder, with the kind given at construction choosing
 * the branch in emit. Kind 0 takes an emitted list of payment methods and may reset the holder.
 * Any other kind takes an emitted Boolean and may hand the holder's only available method to its
 * action handler. Each emission returns Unit.
 */
package app.actions3;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.db.util.ListUtils;
import app.payment2.PaymentMethod;
import flows.FlowCollector;
import holders.ValueHolder;
import stdlib.Unit;
import continuations.Continuation;

public final class ListCollector implements FlowCollector {
    public final int kind;
    public final SignupStateHolder owner;

    public ListCollector(SignupStateHolder signupStateHolder, int i) {
        this.kind = i;
        this.owner = signupStateHolder;
    }

    @Override // flows.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                SignupStateHolder signupStateHolder = this.owner;
                signupStateHolder.getClass();
                // Example: a one-element list whose method is unavailable resets the state while
                // isBusy is false, but not while it is true; an empty list resets either way.
                boolean singleUnavailable = list.size() == 1 && !signupStateHolder.isBusy && !((PaymentMethod) ListUtils.first(list)).isAvailable();
                if (list.isEmpty() || singleUnavailable) {
                    signupStateHolder.resetState();
                }
                break;
            default:
                boolean booleanValue = (Boolean) obj;
                SignupStateHolder signupStateHolder2 = this.owner;
                // This branch ignores any list in the emission and reads the current list from the
                // holder's item source.
                List list2 = (List) ((Function0) ((ValueHolder) signupStateHolder2.itemsSource).value).invoke();
                boolean singleAvailable = list2.size() == 1 && ((PaymentMethod) ListUtils.first(list2)).isAvailable();
                if (!booleanValue && singleAvailable && !signupStateHolder2.isBusy) {
                    ((ActionHandler) signupStateHolder2.actionHandler).invoke((PaymentMethod) ListUtils.first(list2));
                    signupStateHolder2.resetState();
                    signupStateHolder2.resetState();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
