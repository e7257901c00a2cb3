/*
 * Marker for a missing phone number. INSTANCE wraps the phone number hint resource in messageRes.
 * All instances compare equal and share one fixed hash code, so they can be used interchangeably
 * in lists and sets.
 */
package app.checkout;

import com.jalbenia.tech.R;

public final class EmptyPhoneNumber extends EmptyFieldBase {
    public static final EmptyPhoneNumber INSTANCE = new EmptyPhoneNumber(R.string.pl_checkout_summary_phone_number_hint);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyPhoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1538198462;
    }

    @Override
    public final String toString() {
        return "EmptyPhoneNumber";
    }

    public EmptyPhoneNumber(int i) {
        super(i);
    }
}
