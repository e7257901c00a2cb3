/*
 * Abstract payment option with a type and a flag for whether it is enabled.
 */
package app.payment2;

public abstract class PaymentMethodOption {
    public abstract EmptyRecord getType();

    public abstract boolean isEnabled();
}
