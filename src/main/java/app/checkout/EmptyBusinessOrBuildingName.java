/*
 * Marker for a missing business or building name. It carries the hint string resource that
 * ShowDeliveryErrorAction turns into a snack message. Any two instances are equal, so one built
 * through the public constructor still matches INSTANCE.
 */
package app.checkout;

import com.jalbenia.tech.R;

public final class EmptyBusinessOrBuildingName extends EmptyFieldBase {
    public static final EmptyBusinessOrBuildingName INSTANCE = new EmptyBusinessOrBuildingName(R.string.pl_checkout_summary_business_or_building_name_hint);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyBusinessOrBuildingName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a fixed value, in line with every instance being equal to every other.
        return -176742921;
    }

    @Override
    public final String toString() {
        return "EmptyBusinessOrBuildingName";
    }

    public EmptyBusinessOrBuildingName(int i) {
        super(i);
    }
}
