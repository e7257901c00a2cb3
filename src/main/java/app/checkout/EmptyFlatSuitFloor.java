/*
 * Marker for an empty flat, suite or floor field. It holds that field's hint resource, which is
 * used as the validation message text. Every instance equals every other one, whichever
 * constructor call made it.
 */
package app.checkout;

import com.jalbenia.tech.R;

public final class EmptyFlatSuitFloor extends EmptyFieldBase {
    public static final EmptyFlatSuitFloor INSTANCE = new EmptyFlatSuitFloor(R.string.pl_checkout_summary_flat_suit_floor_hint);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyFlatSuitFloor)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the same for all instances, matching equals.
     */
    @Override
    public final int hashCode() {
        return 753003697;
    }

    @Override
    public final String toString() {
        return "EmptyFlatSuitFloor";
    }

    public EmptyFlatSuitFloor(int i) {
        super(i);
    }
}
