/*
 * Singleton option of the Link type whose isEnabled always returns false.
 */
package app.payment2;

public final class LinkOption extends PaymentMethodOption {
    public static final LinkOption INSTANCE = new LinkOption();
    public static final EmptyRecord type = EmptyRecord.Link;

    @Override // app.payment2.PaymentMethodOption
    public final EmptyRecord getType() {
        return type;
    }

    @Override // app.payment2.PaymentMethodOption
    public final boolean isEnabled() {
        return false;
    }
}
