/*
 * An immutable value holding the single flag isOpenNow; equality, hashCode and the text form all
 * depend on that flag alone.
 */
package app.list.state;

public final class ClickFilters {
    public final boolean isOpenNow;

    public ClickFilters(final boolean isOpenNow) {
        this.isOpenNow = isOpenNow;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickFilters)) return false;
        final ClickFilters that = (ClickFilters) other;
        return this.isOpenNow == that.isOpenNow;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, which keeps hashCode consistent with equals.
        return Boolean.hashCode(isOpenNow);
    }

    @Override
    public String toString() {
        return "ClickFilters(isOpenNow=" + isOpenNow + ")";
    }
}
