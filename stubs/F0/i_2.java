package F0;

import androidx.compose.ui.layout.ContentScale;

/** Thin adapter: F0.i_2 is ContentScale.Companion (a Crop, b Fit). */
public final class i_2 {
    private i_2() {}

    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();
}
