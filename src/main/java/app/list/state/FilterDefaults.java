package app.list.state;

import app.filters.FilterType;
import app.ui.screens.ScreensKt;

public abstract class FilterDefaults {
    /**
     * Built once, at class initialization, from all FilterType constants.
     */
    public static final Oh.b_2 filterOptions = ScreensKt.enumEntries(FilterType.values());
}
