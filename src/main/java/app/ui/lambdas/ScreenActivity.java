package app.ui.lambdas;

import kotlin.Unit;

import app.ui.compose2.AppColors;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import i0.f_2;

import s0.Q_2;

import Y.K1_2;

/**
 * Base class for screens that lay out their content in a scaffold on a full-size background.
 */
public abstract class ScreenActivity extends BaseActivity {

    @Override
    public final void Content(Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-304966325);

        int dirty = changed;
        // When none of the bits in mask 14 are set, this sets bit 4 or bit 2 depending on g(this).
        if ((changed & 14) == 0) {
            dirty |= composerImpl.changed(this) ? 4 : 2;
        }

        // Mask 11 keeps bits 8, 2 and 1. Dirty 2 gives 2 and may skip; dirty 3 gives 3 and dirty 4
        // gives 0, so both render.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            K1_2.b(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    AppColors.INSTANCE.background(composerImpl),
                    Q_2.a
                ),
                f_2.b(
                    composerImpl,
                    -695723001,
                    new ScreenTopBar(this)
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                f_2.b(
                    composerImpl,
                    657855196,
                    new ScreenBody(this)
                ),
                composerImpl,
                805306416,
                508
            );
        }

        // Restart with the original change flags
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Pass changed, not dirty, so the flags are worked out again on the next run.
            scopeUpdate.updateScope((c, flags) -> { Content(c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Renders the screen content.
     *
     * @param modifier The modifier to apply to the content
     * @param composer The composer
     * @param changed The changed parameters bitmask
     */
    public abstract void renderContent(Modifier modifier, Composer composer, int changed);

    public abstract void setLoading(boolean isLoading);

    /** The string resource of the screen's title, shown in its top bar. */
    public abstract int screenResId();
}
