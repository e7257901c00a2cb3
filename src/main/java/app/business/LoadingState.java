/*
 * Stateless singleton marker for the loading case: toString gives Loading, every LoadingState
 * equals every other, and hashCode is a constant, so equal instances always hash alike.
 */
package app.business;

public final class LoadingState implements AvailabilityDaoImpl {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final String toString() {
        return "Loading";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1900866529;
    }
}
