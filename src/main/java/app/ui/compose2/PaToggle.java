/*
 * Draws a clickable composable through F0_2.h with CardColors and an icon. It uses the same
 * restart-group pattern as the bar: a flag slot per argument, a skip when nothing changed, default
 * resolution, then the F0_2.h call with FlowSource as its content. spacing, fixed at 8, is passed
 * through O.i_2.c into that call. ForwardingElevatedCard is registered so Compose can call the
 * method again.
 */
package app.ui.compose2;

import androidx.compose.runtime.ScopeUpdateScope;

import Y.F0_2;
import androidx.compose.material3.CardColors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public abstract class PaToggle {

    public static final float spacing;

    public static final void drawToggle(Modifier modifier, float elevation, Integer icon, long iconTint,
                                        long secondaryTint, CardColors colors, boolean enabled, Function0 onClick,
                                        Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1125475852);
        int defaultModifier = defaults & 1;
        int dirty;
        // The 3-bit slots follow argument order: modifier 0xe, elevation 0x70, icon 0x380,
        // iconTint 0x1c00, secondaryTint 0xe000, colors 0x70000, enabled 0x380000, onClick
        // 0x1c00000. A default is written as 6, a changed value as 4 and an unchanged one as 2.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(elevation) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(icon) ? 256 : 128;
        }
        int defaultTint = defaults & 8;
        if (defaultTint != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(iconTint) ? 2048 : 1024;
        }
        CardColors resolvedColors;
        // colors is compared only when the caller supplies it; with defaults bit 0x20 set, the
        // slot reads 2 and the value is replaced in the defaults branch.
        if ((0x70000 & changed) == 0) {
            int flag;
            if ((defaults & 0x20) == 0) {
                resolvedColors = colors;
                if (composerImpl.changed(colors)) {
                    flag = 131072;
                } else {
                    flag = 65536;
                }
            } else {
                resolvedColors = colors;
                flag = 65536;
            }
            dirty |= flag;
        } else {
            resolvedColors = colors;
        }
        int defaultEnabled = defaults & 0x40;
        if (defaultEnabled != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.changed(enabled) ? 1048576 : 524288;
        }
        int defaultOnClick = defaults & 0x80;
        Function0 resolvedOnClick;
        if (defaultOnClick != 0) {
            dirty |= 0xc00000;
            resolvedOnClick = onClick;
        } else if ((0x1c00000 & changed) == 0) {
            resolvedOnClick = onClick;
            dirty |= composerImpl.changedInstance(onClick) ? 8388608 : 4194304;
        } else {
            resolvedOnClick = onClick;
        }
        Modifier resolvedModifier;
        // The skip needs the force bit clear and each masked slot to read 2; secondaryTint's slot
        // is not part of this mask.
        if ((dirty & 0x16d16db) == 4785298 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and the defaults still valid, no defaults are recomputed,
            // and only the colors slot is cleared when colors was defaulted.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                resolvedModifier = modifier;
            } else {
                // Each default applies only when its defaults bit is set: modifier (1) becomes
                // m0.n_2.a, iconTint (8) and secondaryTint (0x10) become s0.u_2.j, colors (0x20)
                // comes from F0_2.y over the accent colour, enabled (0x40) becomes true, and
                // onClick (0x80) becomes JUtilsKt.emptyToggleAction.
                if (defaultModifier != 0) {
                    resolvedModifier = m0.n_2.a;
                } else {
                    resolvedModifier = modifier;
                }
                if (defaultTint != 0) {
                    iconTint = s0.u_2.j;
                }
                secondaryTint = (defaults & 0x10) != 0 ? s0.u_2.j : secondaryTint;
                if ((defaults & 0x20) != 0) {
                    resolvedColors = F0_2.y(SearchDispatchers.accentColor(composerImpl), 0L, composerImpl, 0, 14);
                    dirty &= ~0x70000;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if (defaultOnClick != 0) {
                    resolvedOnClick = JUtilsKt.emptyToggleAction;
                } else {
                    resolvedOnClick = onClick;
                }
            }
            composerImpl.endDefaults();
            // The flags are shifted into F0_2.h's argument positions: onClick's slot (bits 22-24)
            // moves to slot 0 with >>21 & 0xe, enabled (bits 19-21) to slot 2 with >>12 & 0x380,
            // and colors (bits 16-18) to slot 4 with >>3 & 0xe000. 0xc00000 marks the eighth
            // argument, the content lambda, as 6.
            F0_2.h(resolvedOnClick, androidx.compose.foundation.layout.c_2.n(resolvedModifier, 40), enabled,
                    O.i_2.c(spacing), resolvedColors, F0_2.A(elevation, composerImpl, 62), null,
                    i0.f_2.b(composerImpl, -1697955510, new FlowSource(icon, enabled, resolvedOnClick, iconTint)),
                    composerImpl, dirty >> 21 & 0xe | 0xc00000 | dirty >> 12 & 0x380 | dirty >> 3 & 0xe000, 64);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda gets the resolved modifier, colours and onClick, but the original
            // changed and defaults.
            scopeUpdate.updateScope(new ForwardingElevatedCard(resolvedModifier, elevation, icon, iconTint, secondaryTint,
                    resolvedColors, enabled, resolvedOnClick, changed, defaults));
        }
    }


    static {
        // Fixed value of 8, assigned once when the class loads.
        float f = (float) 8;
        spacing = f;
    }
}
