/*
 * Wraps a FocusNodeHolder, fixed at construction, in its final callback field.
 */
package app.payment2;

import app.flow.FocusNodeHolder;

public final class PaymentLauncher {
    public final FocusNodeHolder callback;

    public PaymentLauncher(FocusNodeHolder focusNodeHolder) {
        this.callback = focusNodeHolder;
    }
}
