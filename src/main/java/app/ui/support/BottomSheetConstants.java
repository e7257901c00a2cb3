/*
 * Holds two shared constants: the float 125 and a PaddingData built from null and 7.
 */
package app.ui.support;

import animation.PaddingData;

public abstract class BottomSheetConstants {
    public static final float DEFAULT_PEEK_HEIGHT = 125;
    public static final PaddingData DEFAULT_PADDING = new PaddingData(null, 7);
}
