/*
 * Provider whose get builds a new object on every call, picked by the index fixed at construction.
 */
package app.main;

import app.location.sheet.LocationState;

public final class FactoryProvider implements Gh.a_2 {
    public final int index;

    public FactoryProvider(int ix) {
        this.index = ix;
    }

    // The index selects which instance this provider creates
    @Override
    public final Object get() {
        int i = index;
        if (i != 0) {
            if (i == 1) {
                return new LocationState();
            }
            // Only 0 and 1 are valid; for example, index 2 throws an AssertionError carrying 2.
            throw new AssertionError(i);
        }
        return new xh.f_2();
    }
}
