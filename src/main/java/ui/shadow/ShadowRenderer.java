/*
 * Holds paints, a path, and gradient stop and color arrays for drawing shadows; setShadowColor
 * turns one color into three alpha variants and applies the first to shadowPaint.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public int ambientAlpha;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int spotAlpha;
    public int spotOffsetAlpha;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public static final float[] colorStops = {0.0f, 0.5f, 1.0f};
    /**
     * These color arrays are static, so every renderer shares them; their sizes match colorStops
     * and spotStops.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];

    public ShadowRenderer() {
        setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // edgePaint starts as a copy of cornerPaint, with its flags and fill style, and is a
        // separate Paint from then on.
        this.edgePaint = new Paint(paint);
    }

    public final void setShadowColor(int shadowColor) {
        // setAlphaComponent keeps the color's RGB and replaces its alpha with 68, 20 and 0 out of
        // 255.
        this.ambientAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.spotAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.spotOffsetAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.shadowPaint.setColor(this.ambientAlpha);
    }
}
