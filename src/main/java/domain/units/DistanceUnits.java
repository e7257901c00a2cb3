/*
 * Exposes every SortOrder value, in declaration order, as Kotlin EnumEntries.
 */
package domain.units;

import app.sort.SortOrder;

public abstract class DistanceUnits {

    public static final kotlin.enums.EnumEntries all = kotlin.enums.EnumEntriesKt.enumEntries(SortOrder.values());
}
