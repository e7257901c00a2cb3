/*
 * Builds three shared KeyedLambda values once, in the static initializer. Each wraps the content
 * of one LazyItemContent entry, with a false flag and its own fixed key.
 */
package app.search.ui;

import compose.KeyedLambda;

public abstract class LocationStateKeys {
    public static final KeyedLambda menuKey;
    public static final KeyedLambda categoryKey;
    public static final KeyedLambda searchKey;

    static {
        final Object l1 = LazyItemContent.HEADER.INSTANCE.getContent();
        menuKey = new KeyedLambda(l1, false, 1947661873);
        final Object l2 = LazyItemContent.FOOTER.INSTANCE.getContent();
        categoryKey = new KeyedLambda(l2, false, 2147296922);
        final Object l3 = LazyItemContent.SPACER.INSTANCE.getContent();
        searchKey = new KeyedLambda(l3, false, 2050908660);
    }
}
