/*
 * A ScreenState carrying one flag, isLoading; equality, hashCode and the "Full(...)" text depend
 * on that flag alone.
 */
package app.list.state;

public final class FullState implements ScreenState {
    public final boolean isLoading;

    /**
     * MapListUpdateAction builds it with isLoading set to the negation of the list state's
     * isLoaded.
     */
    public FullState(final boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FullState)) return false;
        final FullState that = (FullState) other;
        return this.isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, which keeps hashCode consistent with equals.
        return Boolean.hashCode(isLoading);
    }

    @Override
    public String toString() {
        return "Full(isLoading=" + isLoading + ")";
    }
}
