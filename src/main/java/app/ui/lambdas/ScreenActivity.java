package app.ui.lambdas;

import app.flow.SwitchLambda;

import app.ui.compose2.AppColors;

import a0.k0_2;
import a0.o_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.screens.PromoComposeLambda;

import app.ui.ComposableContentWrapper;

import i0.f_2;

import s0.Q_2;

import Y.K1_2;

/**
 * Base class for screens that lay out their content in a scaffold on a full-size background.
 */
public abstract class ScreenActivity extends BaseActivity {

    @Override
    public final void Content(Composer composer, int changed) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.a0(-304966325);

        int dirty = changed;
        // When none of the bits in mask 14 are set, this sets bit 4 or bit 2 depending on g(this).
        if ((changed & 14) == 0) {
            dirty |= composerImpl.g(this) ? 4 : 2;
        }

        // Mask 11 keeps bits 8, 2 and 1. Dirty 2 gives 2 and may skip; dirty 3 gives 3 and dirty 4
        // gives 0, so both render.
        if ((dirty & 11) == 2 && composerImpl.G()) {
            composerImpl.S();
        } else {
            K1_2.b(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    AppColors.colors(composerImpl),
                    Q_2.a
                ),
                f_2.b(
                    composerImpl,
                    -695723001,
                    new SwitchLambda(this, 3)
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
                    new PromoComposeLambda(this, 5)
                ),
                composerImpl,
                805306416,
                508
            );
        }

        // Restart with the original change flags
        k0_2 scopeUpdate = composerImpl.y();
        if (scopeUpdate != null) {
            // Pass changed, not dirty, so the flags are worked out again on the next run.
            scopeUpdate.d = new ComposableContentWrapper(this, changed, 8);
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

    public abstract int getBadgeCount();
}
