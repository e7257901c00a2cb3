/*
 * Renders a modal bottom sheet on the androidx.compose runtime. ModalBottomSheet records which
 * arguments changed and fills in omitted defaults. It then runs a side effect with the sheet state
 * and density, keeps a remembered coroutine scope, and draws through ConstrainedBox with a
 * SheetContentLambda that receives the state, colors, shape, scope and both content lambdas. Scrim
 * paints a color whose alpha animates toward 1 or 0, and while visible it adds dismiss pointer
 * handling and semantics. rememberModalBottomSheetState creates or restores a
 * ModalBottomSheetState from its inputs, and each composable hands the runtime a restart block
 * that holds its arguments.
 */
package app.ui.support;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import animation.AnimationSpecBase;
import animation.FloatAnimations;
import animation.TweenConfig;
import async.TaskScope;
import app.ui.lambda2.MultiLambda;
import composition.ActiveComposer;
import composition.ComposerConstants;
import composition.Effects;
import composition.EmptyMarker;
import composition.ObservedState;
import composition.ScopeHolder;
import composition.ScopeUpdate;
import app.ui3.AppUtils;
import graphics.ColorValues;
import app.callbacks.CallbackLambda;
import input.PointerInputModifiers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import layouts.ConstrainedBox;
import compose.modifier.ModifierCompanion;
import platform.LocalDensity;
import restore.RestoreSheetStateLambda;
import saveable.VisibleToVisualInvariantHelper;
import saving.Savers;
import saving.StateSaver;
import scopes.HashUtils;
import semantics.ClickableModifiers;
import app.ui.util.ComposeHelpers;
import units.ScreenDensity;

public abstract class ModalBottomSheetKt {
    public static final float SHEET_MIN_WIDTH = 56;
    public static final float SHEET_PEEK_HEIGHT = 125;
    public static final float SHEET_MAX_HEIGHT = 640;

    public static final void ModalBottomSheet(ComposableLambda sheetContent, Modifier modifier, ModalBottomSheetState sheetState, boolean sheetGesturesEnabled, Shape sheetShape, float sheetElevation, long sheetBackgroundColor, long sheetContentColor, long scrimColor, ComposableLambda content, Composer composer, int changed, int defaults) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(-92970288);
        int dirty;
        // changed packs three bits per parameter in call order, after bit 0: sheetContent uses
        // mask 14, modifier 0x70, sheetGesturesEnabled 0x1C00, and so on up to content at
        // 0x70000000. When a slot is zero, the composer is asked. The slot then gets its higher
        // bit if the value differs and its lower bit if not, so sheetContent gets 4 or 2 and
        // modifier gets 0x20 or 16.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changedInstance(sheetContent) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= (composerImpl.changed(modifier) ? 0x20 : 16);
        }
        // defaults bit 8 marks sheetGesturesEnabled as omitted. Its slot then gets both bits,
        // 0xC00, without asking the composer, and true is substituted further down.
        int gesturesDefault = defaults & 8;
        if (gesturesDefault != 0) {
            dirty |= 0xC00;
        }
        else if ((changed & 0x1C00) == 0) {
            dirty |= (composerImpl.changed(sheetGesturesEnabled) ? 2048 : 1024);
        }
        if ((0xE000 & changed) == 0) {
            dirty |= (composerImpl.changed(sheetShape) ? 16384 : 8192);
        }
        if ((0x70000 & changed) == 0) {
            dirty |= (composerImpl.changed(sheetElevation) ? 131072 : 65536);
        }
        if ((0x380000 & changed) == 0) {
            dirty |= (composerImpl.changed(sheetBackgroundColor) ? 1048576 : 524288);
        }
        if ((0x1C00000 & changed) == 0) {
            int contentColorFlag;
            // When defaults bit 0x80 is set, the composer is not asked and the slot takes 4194304,
            // because the color is recomputed from the background further down.
            if ((defaults & 0x80) == 0 && composerImpl.changed(sheetContentColor)) {
                contentColorFlag = 8388608;
            }
            else {
                contentColorFlag = 4194304;
            }
            dirty |= contentColorFlag;
        }
        if ((0xE000000 & changed) == 0) {
            dirty |= (composerImpl.changed(scrimColor) ? 67108864 : 33554432);
        }
        if ((0x70000000 & changed) == 0) {
            dirty |= (composerImpl.changedInstance(content) ? 536870912 : 268435456);
        }
        composerImpl.startDefaults();
        // If bit 0 of changed is set and defaults are still valid, evaluating defaults is skipped.
        // If the content color default is in play, its slot is still cleared with 0xFE3FFFFF, the
        // complement of 0x1C00000, so 0x400000 becomes 0.
        if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            dirty = (defaults & 0x80) != 0 ? dirty & 0xFE3FFFFF : dirty;
        }
        else {
            sheetGesturesEnabled = gesturesDefault != 0 ? true : sheetGesturesEnabled;
            if ((defaults & 0x80) != 0) {
                sheetContentColor = SheetColors.contentColorFor(sheetBackgroundColor, composerImpl);
                dirty &= 0xFE3FFFFF;
            }
        }
        // Closes the group opened by startDefaults; both branches reach this point, which keeps
        // the groups balanced.
        composerImpl.endReplaceableGroup();
        ScreenDensity density = (ScreenDensity) composerImpl.consume(LocalDensity.LOCAL);
        // A MultiLambda built from sheetState and the current density is registered as a side
        // effect of this composition.
        Effects.sideEffect(new MultiLambda(sheetState, 19, density), composerImpl);
        composerImpl.startReplaceableGroup(773894976);
        composerImpl.startReplaceableGroup(-492369756);
        // When the slot holds EMPTY, a ScopeHolder is built from the current scope by
        // HashUtils.createScopeHolder. Otherwise the stored holder is used, and its scope is
        // passed to the sheet content.
        Object remembered = composerImpl.rememberedValue();
        Object scopeHolder = remembered == ComposerConstants.EMPTY ? HashUtils.createScopeHolder(Effects.getCurrentScope(composerImpl), composerImpl) : remembered;
        composerImpl.endGroup(false);
        TaskScope scope = ((ScopeHolder) scopeHolder).scope;
        composerImpl.endGroup(false);
        // dirty >> 3 & 14 moves the modifier slot into the first slot for ConstrainedBox. For
        // example, a changed modifier (0x20) becomes 4 and an unchanged one (16) becomes 2; 0xC00
        // is always added.
        ConstrainedBox.render(modifier, null, false, ComposableLambdaFactory.composableLambda(composerImpl, -1731958854, new SheetContentLambda(sheetGesturesEnabled, sheetState, sheetShape, sheetBackgroundColor, sheetContentColor, sheetElevation, content, scrimColor, scope, sheetContent)), composerImpl, dirty >> 3 & 14 | 0xC00, 6);
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps the arguments as they are after defaults were applied,
            // together with the caller's original changed and defaults values.
            scopeUpdate.block = new SheetStateRestartLambda(sheetContent, modifier, sheetState, sheetGesturesEnabled, sheetShape, sheetElevation, sheetBackgroundColor, sheetContentColor, scrimColor, content, changed, defaults);
        }
    }

    public static final void Scrim(long color, DismissAction onDismiss, boolean visible, Composer composer, int changed) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(-526532668);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(color) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= (composerImpl.changedInstance(onDismiss) ? 0x20 : 16);
        }
        // After the visible slot is filled, dirty is masked with 0x2DB, which keeps bit 0 plus the
        // two outer bits of each slot. A result of 146 (2 + 16 + 128) means all three arguments
        // are reported unchanged, and the body is skipped only if the composer is also skipping.
        if ((((changed & 0x380) == 0 ? dirty | (composerImpl.changed(visible) ? 0x100 : 0x80) : dirty) & 0x2DB) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else if (color != ColorValues.UNSPECIFIED) {
            // The animated alpha targets 1 while visible and 0 otherwise. Its state object, not a
            // raw float, is what the draw block receives.
            ObservedState alpha = FloatAnimations.animate(visible ? 1.0F : 0.0F, new TweenConfig(0, null, 7), null, null, composerImpl, 0x30, 28);
            String closeLabel = ComposeHelpers.getLabelForIndex(composerImpl, 2);
            EmptyMarker empty = ComposerConstants.EMPTY;
            Modifier dismissModifier = ModifierCompanion.INSTANCE;
            // Pointer input and semantics are added only while visible, so a hidden scrim keeps
            // the bare companion modifier and has no dismiss path.
            if (visible) {
                composerImpl.startReplaceableGroup(-1375678423);
                boolean dismissChanged = composerImpl.changedInstance(onDismiss);
                Object tapHandler = composerImpl.rememberedValue();
                // The tap handler is rebuilt only when onDismiss is a new instance or the slot is
                // still EMPTY; otherwise the remembered handler is reused.
                if (dismissChanged || tapHandler == empty) {
                    tapHandler = new ScrimDragLambda(onDismiss, null);
                    composerImpl.updateRememberedValue(tapHandler);
                }
                Function2 pointerHandler = (Function2) tapHandler;
                composerImpl.endGroup(false);
                Modifier pointerModifier = PointerInputModifiers.pointerInput(dismissModifier, onDismiss, pointerHandler);
                composerImpl.startReplaceableGroup(-1375678333);
                // Using | rather than || makes both changed calls run every time. The block is
                // rebuilt when either the close label or onDismiss differs.
                boolean semanticsChanged = composerImpl.changed(closeLabel) | composerImpl.changedInstance(onDismiss);
                Object semanticsBlock = composerImpl.rememberedValue();
                if (semanticsChanged || semanticsBlock == empty) {
                    semanticsBlock = new CallbackLambda(closeLabel, 16, onDismiss);
                    composerImpl.updateRememberedValue(semanticsBlock);
                }
                Function1 semanticsProperties = (Function1) semanticsBlock;
                composerImpl.endGroup(false);
                dismissModifier = ClickableModifiers.withSemantics(pointerModifier, true, semanticsProperties);
            }
            Modifier fillModifier = androidx.compose.foundation.layout.c_2.c.d(dismissModifier);
            composerImpl.startReplaceableGroup(-1375678045);
            // The draw block is rebuilt when the color or the alpha state changes, and both
            // changed calls are again always evaluated.
            boolean drawChanged = composerImpl.changed(color) | composerImpl.changed(alpha);
            Object drawBlock = composerImpl.rememberedValue();
            if (drawChanged || drawBlock == empty) {
                drawBlock = new ScrimColorLambda(color, alpha, 0);
                composerImpl.updateRememberedValue(drawBlock);
            }
            Function1 onDraw = (Function1) drawBlock;
            composerImpl.endGroup(false);
            AppUtils.drawModifierContent(fillModifier, onDraw, composerImpl, 0);
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScrimUpdate(changed, 0, color, onDismiss, visible);
        }
    }

    public static final ModalBottomSheetState rememberModalBottomSheetState(SheetValue initialValue, AnimationSpecBase animationSpec, Function1 confirmValueChange, boolean skipHalfExpanded, Composer composer, int defaults) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startReplaceableGroup(-126412120);
        // defaults bits 2, 4 and 8 mark animationSpec, confirmValueChange and skipHalfExpanded as
        // omitted. They are then replaced with SheetAnimationDefaults.SPEC,
        // DefaultConfirmStateChange.INSTANCE and false.
        AnimationSpecBase spec = (defaults & 2) != 0 ? SheetAnimationDefaults.SPEC : animationSpec;
        Function1 confirm = (defaults & 4) != 0 ? DefaultConfirmStateChange.INSTANCE : confirmValueChange;
        if ((defaults & 8) != 0) {
            skipHalfExpanded = false;
        }
        Object[] inputs = new Object[5];
        inputs[0] = initialValue;
        inputs[1] = spec;
        ScreenDensity density = (ScreenDensity) composerImpl.consume(LocalDensity.LOCAL);
        // The group is keyed on initialValue, so composing with a different initial value lands in
        // a different group.
        composerImpl.startReplaceableGroupWithKey(170051256, initialValue);
        inputs[2] = skipHalfExpanded;
        inputs[3] = confirm;
        inputs[4] = density;
        SaveSheetStateLambda save = SaveSheetStateLambda.INSTANCE;
        // The saver pairs the shared SaveSheetStateLambda with a restore lambda built from the
        // current density, spec, confirm and skipHalfExpanded. ModalSheetStateFactory receives the
        // same values plus initialValue.
        RestoreSheetStateLambda restore = new RestoreSheetStateLambda(density, spec, confirm, skipHalfExpanded);
        StateSaver autoSaver = Savers.DEFAULT;
        ModalBottomSheetState state = (ModalBottomSheetState) VisibleToVisualInvariantHelper.rememberSaved(inputs, new StateSaver(save, restore), null, new ModalSheetStateFactory(initialValue, density, spec, confirm, skipHalfExpanded), composerImpl, 4);
        composerImpl.endGroup(false);
        // The two endGroup calls close the keyed group first and then the outer replaceable group,
        // in reverse order of opening.
        composerImpl.endGroup(false);
        return state;
    }
}
