/*
 * Marker for an empty table number field. It carries the table number hint resource as the
 * message. Instances are all equal to each other, and hashCode returns one fixed number for every
 * instance.
 */
package app.checkout;

import com.jalbenia.tech.R;

public final class EmptyTableNumber extends EmptyFieldBase {
    public static final EmptyTableNumber INSTANCE = new EmptyTableNumber(R.string.pl_checkout_summary_table_number_hint);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyTableNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -224023902;
    }

    @Override
    public final String toString() {
        return "EmptyTableNumber";
    }

    public EmptyTableNumber(int i) {
        super(i);
    }
}
