/*
 * Lifecycle observer whose callback b tears down back handling, with kind chosen by the
 * constructor used. For kind 0, with a PaymentController, it clears the controller's
 * pendingCallback and activeSession, removes its own callback, then removes and clears the card
 * owner's back callback. For kind 1, with a CheckoutViewModel, it only removes its own callback.
 */
package app.payment2;

import app.activity.BackCallback;
import app.auth.CardOwner;
import app.checkout3.CheckoutViewModel;

public final class LifecycleCleanupObserver implements androidx.lifecycle.m {
    public final int kind;
    public final androidx.lifecycle.s0_2 $this$launchAwareEffect;
    public final BackCallback callback;

    public LifecycleCleanupObserver(PaymentController paymentController, BackCallback backCallback) {
        this.kind = 0;
        this.$this$launchAwareEffect = paymentController;
        this.callback = backCallback;
    }

    @Override // androidx.lifecycle.m
    public final void b(androidx.lifecycle.J_2 owner) {
        switch (this.kind) {
            case 0:
                ((PaymentController) this.$this$launchAwareEffect).pendingCallback = null;
                ((PaymentController) this.$this$launchAwareEffect).activeSession = null;
                this.callback.remove();
                CardOwner cardOwner = ((PaymentController) this.$this$launchAwareEffect).holder.owner;
                BackCallback backCallback = cardOwner.backCallback;
                // The owner's callback may already be null, and the field is reset either way.
                if (backCallback != null) {
                    backCallback.remove();
                }
                cardOwner.backCallback = null;
                break;
            default:
                this.callback.remove();
                break;
        }
    }

    public LifecycleCleanupObserver(BackCallback backCallback, CheckoutViewModel checkoutViewModel) {
        this.kind = 1;
        this.callback = backCallback;
        this.$this$launchAwareEffect = checkoutViewModel;
    }
}
