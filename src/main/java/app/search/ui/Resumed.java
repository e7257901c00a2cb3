/*
 * Search event carrying two flags, whether GPS permission is held and whether GPS is on. Equality,
 * hashing and the text form are based on both flags.
 */
package app.search.ui;

public final class Resumed implements SearchEvent {
    public final boolean isGpsPermission;
    public final boolean isGpsOn;

    public Resumed(boolean isGpsPermission, boolean isGpsOn) {
        this.isGpsPermission = isGpsPermission;
        this.isGpsOn = isGpsOn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resumed)) return false;

        Resumed resumed = (Resumed) o;

        if (isGpsPermission != resumed.isGpsPermission) return false;
        return isGpsOn == resumed.isGpsOn;
    }

    @Override
    public int hashCode() {
        // With 1231 for true and 1237 for false, (true, false) hashes to 31 * 1231 + 1237 = 39398.
        int result = Boolean.hashCode(isGpsPermission);
        result = 31 * result + Boolean.hashCode(isGpsOn);
        return result;
    }

    @Override
    public String toString() {
        return "Resumed(isGpsPermission=" + isGpsPermission + ", isGpsOn=" + isGpsOn + ")";
    }
}
