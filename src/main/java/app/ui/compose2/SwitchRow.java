/*
 * Applies the material3 theme around its content. It picks the dark or light ColorScheme built
 * when the class loads, sends color and secondaryColor with their icon flags to two H7.b_2 calls,
 * and hands the scheme, PaTextStyles.typography and the wrapped content to F0_2.m. It follows the
 * same restart-group pattern as the other composables here. PanelContentInvoker is registered so
 * Compose can call the method again with the resolved values.
 */
package app.ui.compose2;

import androidx.compose.runtime.ScopeUpdateScope;

import Y.F0_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

public abstract class SwitchRow {
    public static final ColorScheme darkColorScheme;
    public static final ColorScheme lightColorScheme;

    public static final void applyTheme(boolean darkTheme, long color, long secondaryColor, boolean darkIconsSecondary,
            boolean darkIcons, ComposableLambda content, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(217405587);
        int dirty;
        // The slots follow argument order: darkTheme 0xe, color 0x70, secondaryColor 0x380,
        // darkIconsSecondary 0x1c00, darkIcons 0xe000, content 0x70000. The darkTheme and
        // darkIconsSecondary slots are written as 2 without asking the composer.
        if ((changed & 0xe) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= (defaults & 2) == 0 && composerImpl.changed(color) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= (defaults & 4) == 0 && composerImpl.changed(secondaryColor) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= (defaults & 0x10) == 0 && composerImpl.changed(darkIcons) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 131072 : 65536;
        }
        if ((0x5b6db & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            int resolved;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                int masked = dirty & ~0xe;
                if ((defaults & 2) != 0) {
                    masked = dirty & ~0x7e;
                }
                if ((defaults & 4) != 0) {
                    masked &= ~0x380;
                }
                resolved = (defaults & 0x10) != 0 ? masked & ~0xfc00 : masked & ~0x1c00;
            } else {
                darkTheme = P6.i_2.W(composerImpl);
                int masked = dirty & ~0xe;
                // color is resolved before secondaryColor, so a defaulted secondaryColor copies
                // the final color, including the accent colour when color was also defaulted.
                if ((defaults & 2) != 0) {
                    color = SearchDispatchers.accentColor(composerImpl);
                    masked = dirty & ~0x7e;
                }
                if ((defaults & 4) != 0) {
                    masked &= ~0x380;
                    secondaryColor = color;
                }
                // darkIconsSecondary is set to the opposite of darkTheme, and darkIcons is set the
                // same way when defaulted; a dark theme gives false for both.
                darkIconsSecondary = !darkTheme;
                resolved = masked & ~0x1c00;
                if ((defaults & 0x10) != 0) {
                    darkIcons = !darkTheme;
                    resolved = ~0xfc00 & masked;
                }
            }
            composerImpl.endDefaults();
            ColorScheme colorScheme = darkTheme ? darkColorScheme : lightColorScheme;
            // The flags move into each callee's slots: for t, color's slot (bits 4-6) shifts to
            // bits 1-3 and darkIcons' slot (bits 13-15) to bits 4-6; for l, the secondaryColor and
            // darkIconsSecondary slots (bits 7-12) shift down together to bits 1-6.
            H7.b_2.t(resolved >> 3 & 0xe | resolved >> 9 & 0x70, color, composerImpl, darkIcons);
            H7.b_2.l(resolved >> 6 & 0x7e, secondaryColor, composerImpl, darkIconsSecondary);
            F0_2.m(colorScheme, null, PaTextStyles.typography,
                    i0.f_2.b(composerImpl, -180214977, new ComposableSlotLambda(content, 0)), composerImpl, 3456, 2);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PanelContentInvoker(darkTheme, color, secondaryColor, darkIconsSecondary, darkIcons,
                    content, changed, defaults));
        }
    }

    static {
        // Both schemes are built once. surface is read from s0.u_2.e a single time and used in two
        // positions of the dark scheme and one of the light scheme, and lightPrimary fills two
        // positions of the light scheme.
        long darkPrimary = SearchDispatchers.darkPrimary;
        long darkSecondary = SearchDispatchers.darkSecondary;
        long darkTertiary = SearchDispatchers.darkTertiary;
        long surface = s0.u_2.e;
        darkColorScheme = Y.d0_2.c(darkPrimary, 0L, 0L, 0L, 0L, darkSecondary, 0L, 0L, 0L, darkTertiary, 0L, 0L, 0L,
                s0.u_2.b, SearchDispatchers.darkOnBackground, surface, 0L, 0L, 0L, surface, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, -582178);

        long lightPrimary = SearchDispatchers.lightPrimary;
        lightColorScheme = Y.d0_2.f(lightPrimary, 0L, 0L, 0L, 0L, SearchDispatchers.lightSecondary, 0L, lightPrimary,
                0L, SearchDispatchers.lightTertiary, 0L, 0L, 0L, surface, 0L, 0L, 0L, 0L, 0L,
                SearchDispatchers.lightSurfaceTint, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -533154);
    }
}
