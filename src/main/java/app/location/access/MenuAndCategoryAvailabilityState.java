/*
 * Immutable value that pairs three availability flags for a menu and a category; equality, hashing
 * and the text form are all derived from every flag.
 */
package app.location.access;

public final class MenuAndCategoryAvailabilityState {
    public final boolean isMenuAvailable;
    public final boolean isCategoryAvailable;
    public final boolean isCategoryEnabled;

    public MenuAndCategoryAvailabilityState(boolean isMenuAvailable, boolean isCategoryAvailable, boolean isCategoryEnabled) {
        this.isMenuAvailable = isMenuAvailable;
        this.isCategoryAvailable = isCategoryAvailable;
        this.isCategoryEnabled = isCategoryEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuAndCategoryAvailabilityState)) return false;

        MenuAndCategoryAvailabilityState that = (MenuAndCategoryAvailabilityState) o;

        // Two states are equal only when all three flags match, and the flags are checked in field
        // order.
        if (isMenuAvailable != that.isMenuAvailable) return false;
        if (isCategoryAvailable != that.isCategoryAvailable) return false;
        return isCategoryEnabled == that.isCategoryEnabled;
    }

    @Override
    public int hashCode() {
        // Combines the flags with the usual 31 multiplier. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so the all-true state yields 1231, then 39392, then 1222383.
        int result = Boolean.hashCode(isMenuAvailable);
        result = 31 * result + Boolean.hashCode(isCategoryAvailable);
        result = 31 * result + Boolean.hashCode(isCategoryEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "MenuAndCategoryAvailabilityState" +
                "(isMenuAvailable=" + isMenuAvailable +
                ", isCategoryAvailable=" + isCategoryAvailable +
                ", isCategoryEnabled=" + isCategoryEnabled +
                ')';
    }
}
