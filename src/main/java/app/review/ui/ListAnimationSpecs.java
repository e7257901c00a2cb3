/*
 * Holds three KeyedLambda constants built once in the static initializer. Each wraps a
 * HeaderLazyItemLambda member together with false and a fixed integer key.
 */
package app.review.ui;

import compose.KeyedLambda;

public abstract class ListAnimationSpecs {

    public static final KeyedLambda fadeSpec;
    public static final KeyedLambda scaleSpec;
    public static final KeyedLambda slideSpec;

    static {
        // fadeSpec wraps baseAppBarContent, scaleSpec wraps spacerItem and slideSpec wraps
        // titleItem.
        KeyedLambda keyedLambda = new KeyedLambda(HeaderLazyItemLambda.baseAppBarContent, false, 1941132406);
        fadeSpec = keyedLambda;
        scaleSpec = new KeyedLambda(HeaderLazyItemLambda.spacerItem, false, 251456424);
        slideSpec = new KeyedLambda(HeaderLazyItemLambda.titleItem, false, -1910152941);
    }
}
