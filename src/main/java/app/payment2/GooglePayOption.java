/*
 * Singleton option of the GooglePay type that always reports itself as disabled through a constant
 * false from isEnabled.
 */
package app.payment2;

public final class GooglePayOption extends PaymentMethodOption {
    public static final GooglePayOption INSTANCE = new GooglePayOption();
    public static final EmptyRecord type = EmptyRecord.GooglePay;

    @Override // app.payment2.PaymentMethodOption
    public final EmptyRecord getType() {
        return type;
    }

    @Override // app.payment2.PaymentMethodOption
    public final boolean isEnabled() {
        return false;
    }
}
