/*
 * Exposes every FilterType constant, in declaration order, as a shared static EnumEntries list.
 */
package app.list.state;

import app.filters.FilterType;
import kotlin.enums.EnumEntriesKt;

public abstract class FilterDefaults {
    public static final kotlin.enums.EnumEntries<FilterType> filterOptions = EnumEntriesKt.enumEntries(FilterType.values());
}
