/*
 * A mutable holder of crop output settings: source and output URIs and names, target size,
 * compression format and quality.
 */
package app.review.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropOptions {

    public Uri outputUri;
    public String outputName;
    public Uri sourceUri;
    public String sourceName;
    public int outputWidth;
    public int outputHeight;
    public Bitmap.CompressFormat format;
    public int quality;
}
