/*
 * Groups the callbacks of the map-and-list screen into one value object whose equals, hashCode and
 * toString cover all seven fields in declaration order. Three are ViewModelUpdater instances,
 * three are Function0 actions and one is a Function3. Two instances are equal only when every pair
 * of callbacks compares equal.
 */
package app.list.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MapListEvents {
    public final Function3 onOpenBusinessDetails;

    public final ViewModelUpdater onParamClicked;

    public final ViewModelUpdater onSortClicked;

    public final Function0 onBackPressed;

    public final Function0 onBurgerPressed;

    public final Function0 onRetry;

    public final ViewModelUpdater onSearchQuery;

    /**
     * Arguments map by position: the first goes to onOpenBusinessDetails, the fourth to
     * onBackPressed and the last to onSearchQuery. None is null-checked, and a null field makes
     * equals and hashCode throw NullPointerException.
     */
    public MapListEvents(
            final Function3 screenContentLambda,
            final ViewModelUpdater viewModelUpdater,
            final ViewModelUpdater viewModelUpdater2,
            final Function0 callbackAction,
            final Function0 multiLambda,
            final Function0 mapAndListCallbacks,
            final ViewModelUpdater viewModelUpdater3
    ) {
        this.onOpenBusinessDetails = screenContentLambda;
        this.onParamClicked = viewModelUpdater;
        this.onSortClicked = viewModelUpdater2;
        this.onBackPressed = callbackAction;
        this.onBurgerPressed = multiLambda;
        this.onRetry = mapAndListCallbacks;
        this.onSearchQuery = viewModelUpdater3;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MapListEvents)) return false;
        final MapListEvents that = (MapListEvents) other;
        // Each field is compared with its own equals; for callbacks that keep Object.equals this
        // is identity, so two instances built from separately created lambdas are not equal.
        if (!onOpenBusinessDetails.equals(that.onOpenBusinessDetails)) return false;
        if (!onParamClicked.equals(that.onParamClicked)) return false;
        if (!onSortClicked.equals(that.onSortClicked)) return false;
        if (!onBackPressed.equals(that.onBackPressed)) return false;
        if (!onBurgerPressed.equals(that.onBurgerPressed)) return false;
        if (!onRetry.equals(that.onRetry)) return false;
        return onSearchQuery.equals(that.onSearchQuery);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order: with field hashes h1 and h2, the first two steps
        // give 31*h1+h2. int overflow wraps around, which still gives a valid hash.
        int result = onOpenBusinessDetails.hashCode();
        result = 31 * result + onParamClicked.hashCode();
        result = 31 * result + onSortClicked.hashCode();
        result = 31 * result + onBackPressed.hashCode();
        result = 31 * result + onBurgerPressed.hashCode();
        result = 31 * result + onRetry.hashCode();
        result = 31 * result + onSearchQuery.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text is labelled "Events" rather than with the class name.
        return "Events(onOpenBusinessDetails=" + onOpenBusinessDetails + ", onParamClicked="
                + onParamClicked + ", onSortClicked=" + onSortClicked + ", onBackPressed="
                + onBackPressed + ", onBurgerPressed=" + onBurgerPressed + ", onRetry="
                + onRetry + ", onSearchQuery=" + onSearchQuery + ")";
    }
}
