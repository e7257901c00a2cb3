/*
 * Shared marker for an unselected delivery option. INSTANCE carries the option hint resource as
 * its messageRes. Equality holds between any two instances of the class, and the hash is a fixed
 * constant.
 */
package app.checkout;

import com.jalbenia.tech.R;

public final class EmptyDeliveryOption extends EmptyFieldBase {
    public static final EmptyDeliveryOption INSTANCE = new EmptyDeliveryOption(R.string.pl_checkout_summary_delivery_option_hint);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyDeliveryOption)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is constant because all instances compare equal.
     */
    @Override
    public final int hashCode() {
        return -174275650;
    }

    @Override
    public final String toString() {
        return "EmptyDeliveryOption";
    }

    public EmptyDeliveryOption(int i) {
        super(i);
    }
}
