package app.search.ui;

import compose.ComposableLambdaHolder;

/**
 * Three holders created once when the class loads and shared by every use.
 */
public abstract class LocationStateKeys {
    public static final ComposableLambdaHolder menuKey;
    public static final ComposableLambdaHolder categoryKey;
    public static final ComposableLambdaHolder searchKey;

    static {
        // Each holder pairs one content entry with its own fixed integer. All three pass false.
        final LazyItemContent l1 = LazyItemContent.HEADER;
        menuKey = new ComposableLambdaHolder(l1, false, 1947661873);
        final LazyItemContent l2 = LazyItemContent.FOOTER;
        categoryKey = new ComposableLambdaHolder(l2, false, 2147296922);
        final LazyItemContent l3 = LazyItemContent.SPACER;
        searchKey = new ComposableLambdaHolder(l3, false, 2050908660);
    }
}
