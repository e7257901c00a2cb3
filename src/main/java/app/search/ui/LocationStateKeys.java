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
        final Object l1 = LazyItemContent.HEADER.INSTANCE.getContent();
        menuKey = new ComposableLambdaHolder(l1, false, 1947661873);
        final Object l2 = LazyItemContent.FOOTER.INSTANCE.getContent();
        categoryKey = new ComposableLambdaHolder(l2, false, 2147296922);
        final Object l3 = LazyItemContent.SPACER.INSTANCE.getContent();
        searchKey = new ComposableLambdaHolder(l3, false, 2050908660);
    }
}
