/*
 * Singleton option object. equals accepts only NoOptions instances and then rests on five
 * B_2.m(null, null) checks. hashCode hashes a constant nine-element array, so every instance has
 * the same hash.
 */
package app.signin;

import java.util.Arrays;

import o6.B_2;

public final class NoOptions implements m6.b_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        // Every option of this instance is unset, so each comparison is between nulls.
        return B_2.m(null, null) && B_2.m(null, null) && B_2.m(null, null) && B_2.m(null, null) && B_2.m(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
