/*
 * Lays out a bar composable inside a constraint layout using the Compose restart-group pattern.
 * The method records which arguments changed and skips its body when nothing did; otherwise it
 * fills in the defaulted arguments and passes everything to the ParsedTag content lambda. A
 * measurer, a layout scope and a boolean state are remembered across recompositions and shared
 * with the measure policy. ActivityBackLambda is registered so that Compose can call the method
 * again with the same arguments. barHeight is a fixed 60.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.Modifier;

import app.screens.SemanticsSetter;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class PaProgressBar {

    public static final float barHeight;

    public static final void drawProgressBar(Modifier modifier, Modifier innerModifier, String label,
                                             long trackColor, long progressColor, Integer icon, long secondaryTrackColor,
                                             long secondaryProgressColor, float thickness, float spacing,
                                             boolean highlighted, Function0 onClick, Function3 content, Composer composer,
                                             int changed, int changed1, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1060797733);
        int defaultModifier = defaults & 1;
        // Each parameter owns a 3-bit slot of the flags, starting at bit 1 and following argument
        // order (modifier 0xe, innerModifier 0x70, label 0x380, up to spacing 0x70000000). The
        // code writes 4 when the composer reports a new value, 2 when it does not, and 6 for a
        // default; innerModifier is always marked 6.
        int dirty = (defaultModifier != 0 ? changed | 6
                : (changed & 0xe) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed) | 0x30;
        // A slot the caller has already filled (non-zero bits) is kept as given, and the composer
        // is not asked again.
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(label) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            // trackColor's slot is set to 2 without asking the composer, and secondaryTrackColor's
            // is set the same way at 0x80000 below.
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            int flag;
            // When progressColor is defaulted (defaults bit 0x10), the comparison is skipped and
            // the slot reads 2, because the defaults branch replaces the value anyway.
            if ((defaults & 0x10) == 0 && composerImpl.changed(progressColor)) {
                flag = 16384;
            } else {
                flag = 8192;
            }
            dirty |= flag;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changed(icon) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= 0x80000;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && composerImpl.changed(secondaryProgressColor) ? 8388608 : 4194304;
        }
        // The thickness and spacing slots (bits 25-30) are forced to 6, so neither one alone can
        // stop the skip.
        int dirtyFull = dirty | 0x36000000;
        int defaultHighlighted = defaults & 0x400;
        int dirty1;
        // The second flag word uses the same 3-bit layout for highlighted (0xe), onClick (0x70)
        // and content (0x380); the two lambdas go through changedInstance, which compares them by
        // reference.
        if (defaultHighlighted != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerImpl.changed(highlighted) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int defaultOnClick = defaults & 0x800;
        if (defaultOnClick != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed1 & 0x380) == 0) {
            dirty1 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        Modifier resolvedModifier;
        Modifier resolvedInnerModifier;
        Function0 resolvedOnClick;
        // The masks keep the force bit plus the 2 bit and the top bit of each slot, and the
        // targets need each slot to hold only its 2 bit. For example, modifier reported as 4
        // leaves its 2 bit clear, so the test fails and the body runs. A skip also needs the
        // composer to be in skipping mode.
        if ((dirtyFull & 0x5b6db6db) == 306783378 && (dirty1 & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // The incoming arguments are passed through untouched, so the restart lambda below
            // calls the method again with them.
            resolvedModifier = modifier;
            resolvedInnerModifier = innerModifier;
            resolvedOnClick = onClick;
        } else {
            composerImpl.startDefaults();
            int dirtyMasked;
            // With bit 0 of changed set and the defaults still valid, the default expressions are
            // not evaluated again: the incoming values are kept, and the slots of the defaulted
            // parameters are cleared to zero.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // This clears trackColor's slot, widens the clear to 0xfc00 to cover progressColor
                // when it is defaulted, and then clears secondaryTrackColor's slot (0x380000).
                int masked = dirtyFull & ~0x1c00;
                if ((defaults & 0x10) != 0) {
                    masked = dirtyFull & ~0xfc00;
                }
                dirtyMasked = masked & ~0x380000;
                if ((defaults & 0x80) != 0) {
                    resolvedInnerModifier = innerModifier;
                    resolvedOnClick = onClick;
                    dirtyMasked = masked & 0xfe07ffff;
                    resolvedModifier = modifier;
                } else {
                    resolvedModifier = modifier;
                    resolvedInnerModifier = innerModifier;
                    resolvedOnClick = onClick;
                }
            } else {
                // The inner modifier becomes m0.n_2.a and also replaces modifier when defaults bit
                // 0 is set; progressColor and secondaryProgressColor take the accent colour only
                // when their defaults bits (0x10, 0x80) are set.
                resolvedInnerModifier = m0.n_2.a;
                resolvedModifier = defaultModifier != 0 ? resolvedInnerModifier : modifier;
                trackColor = SearchDispatchers.trackColor(0.0f, composerImpl, 3);
                int masked = dirtyFull & ~0x1c00;
                if ((defaults & 0x10) != 0) {
                    progressColor = SearchDispatchers.accentColor(composerImpl);
                    masked = dirtyFull & ~0xfc00;
                }
                secondaryTrackColor = SearchDispatchers.trackColor(0.0f, composerImpl, 3);
                dirtyMasked = masked & ~0x380000;
                if ((defaults & 0x80) != 0) {
                    secondaryProgressColor = SearchDispatchers.accentColor(composerImpl);
                    dirtyMasked = 0xfe07ffff & masked;
                }
                thickness = 4;
                spacing = 0;
                highlighted = defaultHighlighted != 0 ? false : highlighted;
                // With defaults bit 0x800 set, onClick becomes JUtilsKt.emptyToggleAction, so the
                // content still receives a callable action.
                resolvedOnClick = defaultOnClick != 0 ? JUtilsKt.emptyToggleAction : onClick;
            }
            composerImpl.endDefaults();
            Modifier layoutModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(G.f_2.n(resolvedModifier), 1.0f));
            composerImpl.startReplaceableGroup(-270267587);
            composerImpl.startReplaceableGroup(-3687241);
            // rememberedValue returns Composer.Companion.getEmpty() on the first composition, and
            // each of the three remembered values is created only then. Later compositions read
            // them back in the same group order, so reordering these groups would hand a value to
            // the wrong slot.
            Object cachedMeasurer = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedMeasurer == empty) {
                cachedMeasurer = io.intercom.android.sdk.activities.a_2.f(composerImpl);
            }
            composerImpl.endReplaceableGroup();
            Measurer focusRequesterState = (Measurer) cachedMeasurer;
            composerImpl.startReplaceableGroup(-3687241);
            Object cachedScope = composerImpl.rememberedValue();
            if (cachedScope == empty) {
                cachedScope = io.intercom.android.sdk.activities.a_2.e(composerImpl);
            }
            composerImpl.endReplaceableGroup();
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) cachedScope;
            composerImpl.startReplaceableGroup(-3687241);
            Object cachedState = composerImpl.rememberedValue();
            if (cachedState == empty) {
                // The state is created from Boolean.FALSE and stored with updateRememberedValue;
                // the cast below treats it as a MutableState.
                cachedState = a0.r.O(Boolean.FALSE, a0.P_2.A);
                composerImpl.updateRememberedValue(cachedState);
            }
            composerImpl.endReplaceableGroup();
            // The pair's first element is the measure policy given to the layout, and the second
            // is an invalidate function passed into ParsedTag; both come from the same remembered
            // scope, state and measurer.
            Pair measurePolicyPair = bh.f0_2.f0(constraintLayoutScope, (MutableState) cachedState, focusRequesterState, composerImpl);
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyPair.getFirst();
            Function0 invalidate = (Function0) measurePolicyPair.getSecond();
            // SemanticsSetter receives the remembered measurer. ParsedTag receives every resolved
            // argument together with dirtyMasked and dirty1, and 48 is the flag word for this
            // layout call.
            F0.Z_2.a(
                    N0.l.a(layoutModifier, false, new SemanticsSetter(focusRequesterState, 3)),
                    i0.f_2.b(composerImpl, -819894182, new ParsedTag(constraintLayoutScope, invalidate,
                            progressColor, thickness, highlighted, icon, secondaryProgressColor, dirtyMasked, spacing,
                            secondaryTrackColor, resolvedOnClick, dirty1, resolvedInnerModifier, label, trackColor,
                            content)),
                    measurePolicy, composerImpl, 48);
            composerImpl.endReplaceableGroup();
        }
        // endRestartGroup returns null when Compose keeps no restart scope for this group.
        // Otherwise ActivityBackLambda captures the resolved arguments with the original changed,
        // changed1 and defaults, and reruns this method on recomposition.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActivityBackLambda(resolvedModifier, resolvedInnerModifier, label, trackColor,
                    progressColor, icon, secondaryTrackColor, secondaryProgressColor, thickness, spacing, highlighted,
                    resolvedOnClick, content, changed, changed1, defaults));
        }
    }

    static {
        // Fixed value of 60, assigned once when the class loads.
        float height = 60;
        barHeight = height;
    }
}
