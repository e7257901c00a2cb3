/*
 * Exposes SortOrder.Distance as a single shared static constant.
 */
package domain.units;

import app.sort.SortOrder;

public abstract class DefaultDistance {

    public static final SortOrder distance = SortOrder.Distance;
}
