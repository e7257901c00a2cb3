/*
 * A mutable holder for a crop rectangle, its image rectangle, a scale and a rotation.
 */
package app.review.crop;

import android.graphics.RectF;

public final class CropRegion {

    public RectF cropRect;
    public RectF imageRect;
    public float scale;
    public float rotation;
}
