package labels;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Thin adapter: labels.QuickLabels.get is the compiled form of Compose's stringResource(id) (composer handed in). */
public final class QuickLabels {
    private QuickLabels() {}

    public static String get(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
