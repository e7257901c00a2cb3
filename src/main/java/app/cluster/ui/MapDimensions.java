/*
 * Immutable holder for four int edge values, plus shared float defaults for width, height, scale
 * and padding.
 */
package app.cluster.ui;

public final class MapDimensions {
    public static final float defaultWidth = 60;
    public static final float defaultHeight = 65;
    public static final float defaultScale = 2.5f;
    public static final float defaultPadding = 35;

    /**
     * Set once in the constructor and never changed after.
     */
    public final int left, top, right, bottom;

    public MapDimensions(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
