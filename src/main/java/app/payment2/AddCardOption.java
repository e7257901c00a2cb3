/*
 * Singleton option of the AddCard type whose isEnabled always returns false, so this option always
 * reports itself as disabled.
 */
package app.payment2;

public final class AddCardOption extends PaymentMethodOption {
    public static final AddCardOption INSTANCE = new AddCardOption();
    public static final EmptyRecord type = EmptyRecord.AddCard;

    @Override // app.payment2.PaymentMethodOption
    public final EmptyRecord getType() {
        return type;
    }

    @Override // app.payment2.PaymentMethodOption
    public final boolean isEnabled() {
        return false;
    }
}
