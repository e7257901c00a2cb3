/*
 * Item result meaning the item cannot be ordered, carrying whether it is sold out; two instances
 * are equal exactly when that flag matches.
 */
package app.location.access;

public final class Unavailable implements ItemResult {
    public final boolean isSoldOut;

    public Unavailable(boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Unavailable u)) return false;
        return isSoldOut == u.isSoldOut;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isSoldOut);
    }

    @Override
    public String toString() {
        return "Unavailable(isSoldOut=" + isSoldOut + ')';
    }
}
