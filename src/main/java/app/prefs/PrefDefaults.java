/*
 * Builds three ComposableLambda instances once, when the class loads, each with its own fixed key
 * and tracking off. One is built from the lazy item content, and the other two from
 * PreviewContent's zero and one instances, in declaration order.
 */
package app.prefs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrefDefaults {
    public static final ComposableLambda itemContent;
    public static final ComposableLambda firstPreview;
    public static final ComposableLambda secondPreview;

    static {
        Object lazyItem = LazyItemContentKt.getLazyItemContent();
        itemContent = ComposableLambdaKt.composableLambdaInstance(283994053, false, lazyItem);
        Object previewZero = PreviewContent.INSTANCE.getINSTANCE_ZERO();
        firstPreview = ComposableLambdaKt.composableLambdaInstance(1291516556, false, previewZero);
        Object previewOne = PreviewContent.INSTANCE.getINSTANCE_ONE();
        secondPreview = ComposableLambdaKt.composableLambdaInstance(833207655, false, previewOne);
    }
}
