package S;

import androidx.compose.runtime.Composer;

/** Thin adapter: S.k1_2 is material's MaterialTheme (b colors, d typography). */
public final class k1_2 {
    private k1_2() {}

    public static androidx.compose.material.Colors b(Composer composer) {
        return androidx.compose.material.MaterialTheme.INSTANCE.getColors(composer, 0);
    }

    public static androidx.compose.material.Typography d(Composer composer) {
        return androidx.compose.material.MaterialTheme.INSTANCE.getTypography(composer, 0);
    }
}
