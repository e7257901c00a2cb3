/*
 * Implements one three-argument composable function object whose body is picked by caseId, with
 * four untyped capture fields that each case casts to the types it needs. Every case takes a
 * scope, modifier, padding or content lambda as the first argument, the Composer as the second and
 * an integer of changed flags as the third. Every case except 2 returns Unit, and case 2 returns a
 * Modifier. The secondary constructors reorder their arguments into the capture slots and fix
 * caseId to 6, 10 or 8, so the slot a case reads must match the position its constructor writes.
 * Many cases use the same remember pattern: read the slot's remembered value, and only when it is
 * the ComposerMarkers.empty sentinel build and store a new object, so later recompositions reuse
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.lambda

import actions.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.Animatables
import animation.Easings
import animation.FloatAnimatable
import animation.RememberHelpers
import animation.TweenAnimation
import borders.Borders
import bridge.ControllerBridge
import callbacks.ContentCallback
import callbacks.DrawCallback
import callbacks.StateCallback
import closing.CloseSheetLambda
import com.jalbenia.tech.profile.main.ProfileViewModel
import com.jalbenia.tech.reward.get.GetRewardScreenUiState
import com.jalbenia.tech.reward.get.GetRewardViewModel
import components.Cards
import components.DismissSemantics
import components.FadeItemState
import app.payment.IconKt
import components.OpacityEffect
import components.ScaleEffect
import app.ui.support.SheetState
import components.SnackbarEntry
import components.Texts
import composable.ComposableContent
import composable.ComposableLambdas
import confirm.ConfirmContents
import confirm.ConfirmEvents
import content.ContentSpec
import coroutines.LaunchScope
import details.DetailsEvents
import details.DetailsUiState
import dismiss.SheetActionLambda
import disposal.DisposeLambda
import extensions.ListExtensions
import extensions.ModifierExtensions
import app.common.ui.UiHelpersKt
import focus.FocusHandle
import gestures.ScrollOrientation
import graphics.ColorPalette
import graphics.PaintBrush
import graphics.Shapes
import graphics.SolidBrush
import helpers.ComposeGroups
import holder.StateRegistry
import input.FieldValue
import input.OffsetMap
import kotlin.jvm.internal.Lambda
import layout.LayoutFunctions
import layout.SubcomposeState
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.InnerPadding
import layouts.SheetColumnScope
import lists.SectionLists
import listscreen.ListEvents
import listscreen.ListUiState
import loading.LoadState
import loading.Loading
import node.NodeSetters
import overlays.LoadingOverlays
import removal.RemoveEntryLambda
import resources.ScreenStrings
import runtime.ComposerMarkers
import runtime.ComposerState
import runtime.Effects
import runtime.MutableStateHolder
import runtime.NodeUpdater
import runtime.StateValue
import saveable.SaveableHolder
import app.ui.compose3.CardComposable
import app.ui.screens.ScreensKt
import scrolling.ScrollStates
import search.MultiActionLambda
import search.SearchController
import sections.SectionState
import semantics.SemanticsModifiers
import sheet.HideSheetLambda
import sheets.DetailsSheets
import snackbar.FadeState
import snackbar.OpacityLambda
import snackbar.ScaleLambda
import snackbar.SemanticsLambda
import snackbar.SnackbarItem
import spacing.Gaps
import style.TextAlignment
import support.CursorAnimationLambda
import support.LayoutHelpers
import support.TextFieldState
import textlayout.SelectionRange
import app.ui.compose2.AppColors
import theme.AppTypography
import app.ui.compose2.CardContent
import theme.TextContentLambda
import uicore.Alignments
import uicore.ModifierRoot
import visibility.ItemScope
import visibility.SharedVisibility
import visibility.Transitions
import visibility.VisibilityScope
import visibility.VisibilityScopeImpl
import widgets.AppUtils
import widgets.ContentLayouts

/**
 * Compose lambda that dispatches on [caseId]; each case is one lambda body.
 */
class ComposeLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val caseId: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores searchController in firstCapture, scope in secondCapture, focusHandle in thirdCapture
     * and state in fourthCapture, with caseId 6. Case 6 casts the slots in exactly that order, so
     * swapping state and focusHandle here would make its casts throw ClassCastException.
     */
    constructor(searchController: SearchController, scope: LaunchScope, state: MutableStateHolder, focusHandle: FocusHandle) :
        this(searchController, scope, focusHandle, state, 6)


    /**
     * Places scope first, model second, function third and state fourth for case 10, which reads
     * fourthCapture as the MutableStateHolder whose value decides whether anything is drawn.
     */
    constructor(state: MutableStateHolder, scope: LaunchScope, model: GetRewardViewModel, function: Function0<*>) :
        this(scope, model, function, state, 10)


    /**
     * Puts loadState in firstCapture and modifier in secondCapture for case 8, which reads
     * firstCapture as a nullable LoadState and secondCapture as the base Modifier.
     */
    constructor(modifier: Modifier, loadState: LoadState, uiState: ListUiState, events: ListEvents) :
        this(loadState, modifier, uiState, events, 8)


    /**
     * Every case casts its arguments and captures without checking, so a ClassCastException is
     * thrown when the values do not match the case. The third argument must be a Number even in
     * the cases that ignore its value.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (caseId) {
            // Builds a subcomposed layout. The controller and the SubcomposeState are each created
            // once, and the measure callback is rebuilt whenever the controller or the content
            // lambda changes.
            0 -> {
                val registry = o as StateRegistry
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val composerState = composer as ComposerState
                composerState.startReplaceableGroup(-492369756)
                // The first composition finds the sentinel, so it creates a ContentController from
                // the registry argument and a StateCallback over fourthCapture and stores it.
                // Later passes reuse the stored controller, and the callback keeps the state
                // captured at that first composition.
                var controllerValue = composerState.rememberedValue()
                val empty = ComposerMarkers.empty
                if (controllerValue === empty) {
                    val state = fourthCapture as MutableStateHolder
                    val callback = StateCallback(state, 10)
                    controllerValue = ContentController(registry, callback)
                    composerState.updateRememberedValue(controllerValue)
                }
                composerState.end(false)
                val controller = controllerValue as ContentController
                composerState.startReplaceableGroup(-492369756)
                var subcomposeValue = composerState.rememberedValue()
                if (subcomposeValue === empty) {
                    // The SubcomposeState wraps a bridge over the remembered controller and is
                    // also stored only once, so both objects live as long as this group stays in
                    // the composition.
                    val bridge = ControllerBridge(controller)
                    subcomposeValue = SubcomposeState(bridge)
                    composerState.updateRememberedValue(subcomposeValue)
                }
                composerState.end(false)
                val subcomposeState = subcomposeValue as SubcomposeState
                composerState.startReplaceableGroup(-1523807258)
                val spec = firstCapture as ContentSpec?
                if (spec != null) {
                    ContentLayouts.content(spec, controller, subcomposeState, composerState, 576)
                }
                composerState.end(false)
                composerState.startReplaceableGroup(511388516)
                val controllerChanged = composerState.changed(controller)
                val content = thirdCapture as Function2<*, *, *>
                // The two change checks are joined with a non-short-circuit or, so both run on
                // every pass. The callback is rebuilt when either the controller or the
                // thirdCapture lambda differs from the last composition.
                val changed = controllerChanged or composerState.changed(content)
                var measureValue = composerState.rememberedValue()
                if (changed || measureValue === empty) {
                    measureValue = ContentCallback(controller, 14, content)
                    composerState.updateRememberedValue(measureValue)
                }
                composerState.end(false)
                val measure = measureValue as Function2<*, *, *>
                // Passes the remembered SubcomposeState, secondCapture as the Modifier and the
                // possibly rebuilt measure callback.
                LayoutFunctions.subcomposeLayout(subcomposeState, secondCapture as Modifier, measure, composerState, 8)
                return Unit
            }

            // Renders a section list preceded by a 24 gap. The first argument is cast but not
            // otherwise read.
            1 -> {
                val itemScope = o as androidx.compose.foundation.lazy.a_2
                val composer = o1 as Composer
                val changedFlags = (o2 as Number).toInt()
                // Masking with 0x51 keeps bits 0, 4 and 6, and work is skipped only when just bit
                // 4 is set and the composer is skipping. For example, flags 16 can skip and flags
                // 17 always recompose. Cases 4, 5 and 9 use the same test.
                if ((changedFlags and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Gaps.gap(24, 0L, composer, 6)
                    val modifier = androidx.compose.foundation.a_2.b(ModifierRoot.instance, AppColors.background(composer), Shapes.rectangle)
                    val title = ScreenStrings.getString(composer, 2131951676)
                    val onSelect = thirdCapture as ActionLambda
                    val onAction = fourthCapture as ActionLambda
                    val sectionState = secondCapture as SectionState
                    // firstCapture supplies the items and secondCapture the SectionState, while
                    // thirdCapture and fourthCapture become the two ActionLambda callbacks.
                    SectionLists.section(modifier, firstCapture as List<*>, sectionState, title, onSelect, onAction, composer, 64)
                }
                return Unit
            }

            // Returns a Modifier for the text cursor. It is ModifierRoot.instance unless the field
            // is focused, its selection is collapsed and the cursor brush is visible.
            2 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val composerState = composer as ComposerState
                // startGroups receives two group keys, and its return is tested against the
                // sentinel like rememberedValue. This case pairs it with two end(false) calls: one
                // after the remember and one before the return.
                var animatableValue = RememberHelpers.startGroups(composerState, 1634330012, -492369756)
                if (animatableValue === ComposerMarkers.empty) {
                    // The cursor alpha animatable starts at 1.0 and is stored once, so the blink
                    // animation keeps its value across recompositions.
                    animatableValue = Animatables.of(1.0f)
                    composerState.updateRememberedValue(animatableValue)
                }
                composerState.end(false)
                val cursorAlpha = animatableValue as FloatAnimatable
                val brush = firstCapture as PaintBrush
                // The flag is 0 only for a SolidBrush whose color equals ColorPalette.unspecified.
                // Any other brush, including a non-solid one, gives 1.
                val brushVisible = if (brush is SolidBrush && brush.color == ColorPalette.unspecified) 0 else 1
                val state = secondCapture as TextFieldState
                val result: Modifier
                if (state.hasFocus()) {
                    val value = thirdCapture as FieldValue
                    val selection = value.selection
                    // A selection spanning characters 3 to 7 is not collapsed, so no cursor is
                    // drawn. A selection from 5 to 5 draws one, provided the brush flag is 1.
                    if (SelectionRange.isCollapsed(selection) && brushVisible != 0) {
                        val range = SelectionRange(selection)
                        val blink = CursorAnimationLambda(cursorAlpha, null)
                        // The blink lambda drives cursorAlpha. It is launched with the current
                        // text and the selection range as extra arguments.
                        Effects.launchedEffect(value.text, range, blink, composerState)
                        val offsetMap = fourthCapture as OffsetMap
                        val cursorBrush = firstCapture as PaintBrush
                        // The draw callback receives the same cursorAlpha, the OffsetMap from
                        // fourthCapture, the field value, the state and the brush, so the drawn
                        // cursor follows the animated alpha.
                        result = androidx.compose.ui.draw.a_2.c(modifier, DrawCallback(cursorAlpha, offsetMap, value, state, cursorBrush, 3))
                    } else {
                        result = ModifierRoot.instance
                    }
                } else {
                    result = ModifierRoot.instance
                }
                composerState.end(false)
                return result
            }

            // Animates one snackbar item's opacity and scale and wraps the content lambda in a
            // box-layout node carrying semantics.
            3 -> {
                val content = o as Function2<Any?, Any?, Any?>
                val composer = o1 as Composer
                var changedFlags = (o2 as Number).toInt()
                // When bits 1 to 3 are all clear, the caller gave no change information for
                // content. The code adds 4 when the lambda instance changed and 2 when it did not.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerState).changedInstance(content)) 4 else 2
                }
                // With mask 0x5b, the result 18 needs bits 1 and 4 set and bits 0, 3 and 6 clear.
                // For example, incoming flags 16 with an unchanged content lambda become 18 and
                // may skip.
                if ((changedFlags and 0x5b) == 18 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val current = secondCapture as SnackbarItem
                    val item = firstCapture as SnackbarItem
                    // Equality, not identity, picks the direction: the item shown as current
                    // animates in, and any other item animates out.
                    val visible = item == current
                    val duration: Int
                    if (visible) {
                        // Entering takes 150 and leaving takes 75, so an item fades in at twice
                        // the duration it fades out.
                        duration = 150
                    } else {
                        duration = 75
                    }
                    val delay: Int
                    // When the item enters and the list has other than one non-null entry, the
                    // entry waits 75. With two entries it waits 75, giving the outgoing item's 75
                    // fade time to finish; with one entry it starts at once.
                    if (visible && ListExtensions.filterNonNull(thirdCapture as ArrayList<*>).size != 1) {
                        delay = 75
                    } else {
                        delay = 0
                    }
                    val linear = Easings.linear
                    val opacitySpec = TweenAnimation(duration, delay, linear)
                    val fadeState = fourthCapture as FadeState
                    // The finish lambda is built from the item and the FadeState, and it is passed
                    // to the opacity effect as its completion step.
                    val onFinished = RemoveEntryLambda(item, 20, fadeState)
                    val composerState = composer as ComposerState
                    var opacityValue = RememberHelpers.startGroups(composerState, 1016418159, -492369756)
                    val empty = ComposerMarkers.empty
                    val fullScale = 1.0f
                    if (opacityValue === empty) {
                        // Opacity starts at 0 for an entering item and at 1 for a leaving one, so
                        // each animates toward the opposite end. Only the first composition sets
                        // this start value.
                        opacityValue = Animatables.of(if (!visible) 1.0f else 0.0f)
                        composerState.updateRememberedValue(opacityValue)
                    }
                    composerState.end(false)
                    val opacity = opacityValue as FloatAnimatable
                    // The visible flag is passed with the effect lambda. A newly created
                    // OpacityLambda is passed on every recomposition.
                    Effects.launchedEffectFor(composerState, visible, OpacityLambda(opacity, visible, opacitySpec, onFinished, null))
                    val opacityState = opacity.state
                    composerState.end(false)
                    val fastOutSlowIn = Easings.fastOutSlowIn
                    val scaleSpec = TweenAnimation(duration, delay, fastOutSlowIn)
                    composerState.startReplaceableGroup(2003504988)
                    composerState.startReplaceableGroup(-492369756)
                    var scaleValue = composerState.rememberedValue()
                    if (scaleValue === empty) {
                        // Scale starts at 0.8 when entering and at 1.0 otherwise, and it uses the
                        // fastOutSlowIn easing with the same duration and delay as opacity.
                        scaleValue = Animatables.of(if (visible) 0.8f else fullScale)
                        composerState.updateRememberedValue(scaleValue)
                    }
                    composerState.end(false)
                    val scale = scaleValue as FloatAnimatable
                    Effects.launchedEffectFor(composerState, visible, ScaleLambda(scale, visible, scaleSpec, null))
                    val scaleState = scale.state
                    composerState.end(false)
                    // The current scale value is passed in both the first and second positions and
                    // the current opacity in the third. These are read from the animatables'
                    // states during composition, and SemanticsLambda over the item adds semantics
                    // on top.
                    val modifier = SemanticsModifiers.semantics(
                        androidx.compose.ui.graphics.a_2.b(
                            ModifierRoot.instance,
                            (scaleState.valueState.value as Number).toFloat(), (scaleState.valueState.value as Number).toFloat(),
                            (opacityState.valueState.value as Number).toFloat(), 0.0f, 0.0f, null, false, 131064
                        ), false,
                        SemanticsLambda(item, 0)
                    )
                    // Emits a layout node in the order the node setters need. The node is created
                    // when inserting or reused otherwise, then the measure policy and local map
                    // are applied, then the key hash, then the materialized modifier, and only
                    // then the children.
                    composerState.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.remember(Alignments.topStart, false, composerState)
                    composerState.startReplaceableGroup(-1323940314)
                    val keyHash = composerState.compoundKeyHash
                    val localMap = composerState.currentLocalMap()
                    val factory = NodeSetters.nodeFactory
                    val materializer = LayoutFunctions.materializerOf(modifier)
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    Effects.updateNode(composerState, measurePolicy, NodeSetters.setMeasurePolicy)
                    Effects.updateNode(composerState, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written when the node is new or when the
                    // remembered value differs from the current hash, and is left alone otherwise.
                    if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerState, keyHash, setKeyHash)
                    }
                    LayoutHelpers.applyMaterializer(0, materializer, NodeUpdater(composerState), composerState, 2058660585)
                    // Only bits 1 to 3 of the flags are passed on, which is the part that
                    // describes the content lambda itself.
                    content.invoke(composerState, changedFlags and 0xe)
                    // These four end calls close the groups opened above in reverse order. The
                    // single end(true) closes the reusable node started before createNode or
                    // useNode.
                    composerState.end(false)
                    composerState.end(true)
                    composerState.end(false)
                    composerState.end(false)
                }
                return Unit
            }

            // Shows the details sheet content. The columnScope argument is cast but not read.
            4 -> {
                val columnScope = o as SheetColumnScope
                val composer = o1 as Composer
                val changedFlags = (o2 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val details = (firstCapture as DetailsUiState).details
                    val events = fourthCapture as DetailsEvents
                    val scope = secondCapture as LaunchScope
                    val sheetState = thirdCapture as SheetState
                    // The action lambda captures the launch scope, the sheet state and the events,
                    // so it can act on the sheet and forward to DetailsEvents.
                    DetailsSheets.content(details, ActionLambda(scope, sheetState, events, 18), composer, 8)
                }
                return Unit
            }

            // Shows a confirmation sheet in which both the confirm and close actions capture the
            // same scope, sheet state and dialog state holder.
            5 -> {
                val columnScope = o as SheetColumnScope
                val composer = o1 as Composer
                val changedFlags = (o2 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = firstCapture as LaunchScope
                    val viewModel = thirdCapture as ProfileViewModel
                    val dialogState = fourthCapture as MutableStateHolder
                    val sheetState = secondCapture as SheetState
                    // Only the confirm action also receives the ProfileViewModel, and the close
                    // action is built with the extra value 0.
                    val onConfirm = SheetActionLambda(scope, sheetState, viewModel, dialogState)
                    val onClose = CloseSheetLambda(scope, sheetState, dialogState, 0)
                    UiHelpersKt.confirmSheet(null, ConfirmEvents(onConfirm, onClose), composer, 0, 1)
                }
                return Unit
            }

            // Draws a search icon whose click runs a SheetActionLambda built from the search
            // controller, launch scope, state holder and focus handle. The flags are not checked,
            // so this case never skips.
            6 -> {
                val visibilityScope = o as VisibilityScope
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // ModifierRoot.instance is passed with 13f to the c_2 helper, and the result is
                // then passed with the click action to a_2.e.
                val modifier = androidx.compose.foundation.layout.c_2.n(ModifierRoot.instance, 13f)
                val scope = secondCapture as LaunchScope
                val state = fourthCapture as MutableStateHolder
                val focusHandle = thirdCapture as FocusHandle
                val searchController = firstCapture as SearchController
                val clickableModifier = androidx.compose.foundation.a_2.e(
                    modifier, null, false,
                    SheetActionLambda(searchController, scope, state, focusHandle, 3), 7
                )
                // Loads the painter with the composer, tints it with AppColors.iconTint and passes
                // the fixed string "ic-srch" in the content description position.
                IconKt.icon(AppUtils.painter(composer, 2131231056), "ic-srch", clickableModifier, AppColors.iconTint(composer), composer, 56, 0)
                return Unit
            }

            // Does the same snackbar animation as case 3, but for SnackbarEntry and FadeItemState,
            // and it remembers each lambda instead of creating it on every pass.
            7 -> {
                val content = o as Function2<Any?, Any?, Any?>
                val composer = o1 as Composer
                var changedFlags = (o2 as Number).toInt()
                // Here only bits 1 and 2 are tested before adding the change bit for content. The
                // skip mask is 0x13, so skipping needs bits 1 and 4 set and bit 0 clear; for
                // example, flags 18 skip and flags 19 do not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerState).changedInstance(content)) 4 else 2
                }
                if ((changedFlags and 0x13) == 18 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val current = secondCapture as SnackbarEntry
                    val entry = firstCapture as SnackbarEntry
                    val visible = entry == current
                    val duration: Int
                    if (visible) {
                        duration = 150
                    } else {
                        duration = 75
                    }
                    val delay: Int
                    // The delay rule is the same as in case 3: 75 for an entering entry when the
                    // non-null count is not one, otherwise 0.
                    if (visible && ListExtensions.filterNonNull(thirdCapture as ArrayList<*>).size != 1) {
                        delay = 75
                    } else {
                        delay = 0
                    }
                    val linear = Easings.linear
                    val opacitySpec = TweenAnimation(duration, delay, linear)
                    val composerState = composer as ComposerState
                    composerState.startReplaceableGroup(870026295)
                    val entryChanged = composerState.changed(entry)
                    val fadeState = fourthCapture as FadeItemState
                    val changed = entryChanged or composerState.changedInstance(fadeState)
                    var finishValue = composerState.rememberedValue()
                    val empty = ComposerMarkers.empty
                    // The finish lambda is rebuilt when the entry or the FadeItemState instance
                    // changes. Otherwise the stored MultiActionLambda is reused, which keeps the
                    // opacity effect's inputs stable between passes.
                    if (changed || finishValue === empty) {
                        finishValue = MultiActionLambda(entry, 6, fadeState)
                        composerState.updateRememberedValue(finishValue)
                    }
                    val onFinished = finishValue as Function0<*>
                    composerState.end(false)
                    composerState.startReplaceableGroup(1431889134)
                    composerState.startReplaceableGroup(1730440772)
                    var opacityValue = composerState.rememberedValue()
                    val fullScale = 1.0f
                    if (opacityValue === empty) {
                        opacityValue = Animatables.of(if (!visible) 1.0f else 0.0f)
                        composerState.updateRememberedValue(opacityValue)
                    }
                    val opacity = opacityValue as FloatAnimatable
                    composerState.end(false)
                    val opacityKey: Boolean = visible
                    composerState.startReplaceableGroup(1730440850)
                    // The opacity effect is recreated when the animatable, the visible flag, the
                    // tween spec or the finish lambda changes. A new opacitySpec object is built
                    // on every pass before this test.
                    val opacityChanged = composerState.changedInstance(opacity) or composerState.changedFlag(visible) or
                        composerState.changedInstance(opacitySpec) or composerState.changed(onFinished)
                    var opacityEffect = composerState.rememberedValue()
                    if (opacityChanged || opacityEffect === empty) {
                        opacityEffect = OpacityEffect(opacity, visible, opacitySpec, onFinished, null)
                        composerState.updateRememberedValue(opacityEffect)
                    }
                    val opacityBlock = opacityEffect as Function2<*, *, *>
                    composerState.end(false)
                    // The remembered effect block is launched with visible as its key, passed
                    // separately from the block.
                    Effects.launchedEffectFor(composerState, opacityKey, opacityBlock)
                    val opacityState = opacity.state
                    composerState.end(false)
                    val fastOutSlowIn = Easings.fastOutSlowIn
                    val scaleSpec = TweenAnimation(duration, delay, fastOutSlowIn)
                    composerState.startReplaceableGroup(1966809761)
                    composerState.startReplaceableGroup(-92311588)
                    var scaleValue = composerState.rememberedValue()
                    if (scaleValue === empty) {
                        scaleValue = Animatables.of(if (visible) 0.8f else fullScale)
                        composerState.updateRememberedValue(scaleValue)
                    }
                    val scale = scaleValue as FloatAnimatable
                    composerState.end(false)
                    val scaleKey: Boolean = visible
                    composerState.startReplaceableGroup(-92311508)
                    // The scale effect is rebuilt only on changes to the scale animatable, the
                    // visible flag or the scale spec, and unlike the opacity effect it takes no
                    // finish callback.
                    val scaleChanged = composerState.changedInstance(scale) or composerState.changedFlag(visible) or
                        composerState.changedInstance(scaleSpec)
                    var scaleEffect = composerState.rememberedValue()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = ScaleEffect(scale, visible, scaleSpec, null)
                        composerState.updateRememberedValue(scaleEffect)
                    }
                    val scaleBlock = scaleEffect as Function2<*, *, *>
                    composerState.end(false)
                    Effects.launchedEffectFor(composerState, scaleKey, scaleBlock)
                    val scaleState = scale.state
                    composerState.end(false)
                    val modifier = androidx.compose.ui.graphics.a_2.b(
                        ModifierRoot.instance,
                        (scaleState.valueState.value as Number).toFloat(), (scaleState.valueState.value as Number).toFloat(),
                        (opacityState.valueState.value as Number).toFloat(), 0.0f, 0.0f, null, false, 131064
                    )
                    composerState.startReplaceableGroup(870027225)
                    // The semantics block is remembered per entry, so a new DismissSemantics is
                    // made only when the entry changes.
                    val semanticsChanged = composerState.changed(entry)
                    var semanticsValue = composerState.rememberedValue()
                    if (semanticsChanged || semanticsValue === empty) {
                        semanticsValue = DismissSemantics(entry, 0)
                        composerState.updateRememberedValue(semanticsValue)
                    }
                    val semanticsBlock = semanticsValue as Function1<*, *>
                    composerState.end(false)
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock)
                    // Builds the same box node sequence as case 3: create or reuse the node, set
                    // the measure policy and local map, update the key hash when needed,
                    // materialize the modifier, then run the content.
                    composerState.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.remember(Alignments.topStart, false, composerState)
                    composerState.startReplaceableGroup(-1323940314)
                    val keyHash = composerState.compoundKeyHash
                    val localMap = composerState.currentLocalMap()
                    val factory = NodeSetters.nodeFactory
                    val materializer = LayoutFunctions.materializerOf(semanticsModifier)
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    Effects.updateNode(composerState, measurePolicy, NodeSetters.setMeasurePolicy)
                    Effects.updateNode(composerState, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerState, keyHash, setKeyHash)
                    }
                    LayoutHelpers.applyMaterializer(0, materializer, NodeUpdater(composerState), composerState, 2058660585)
                    // The content receives the composer and the low flag bits computed at the
                    // start, so it can skip when it is unchanged.
                    content.invoke(composerState, changedFlags and 0xe)
                    composerState.end(false)
                    composerState.end(true)
                    composerState.end(false)
                    composerState.end(false)
                }
                return Unit
            }

            // Lays out a scrollable list screen whose body dims to half opacity and shows a fading
            // spinner while the load state is Loading.
            8 -> {
                val padding = o as InnerPadding
                val composer = o1 as Composer
                val changedFlags = (o2 as Number).toInt()
                // When bits 1 to 3 are clear, 4 or 2 is added depending on whether the padding
                // changed. For example, flags 16 with unchanged padding become 18, which passes
                // the 0x5b test and can skip.
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if ((composer as ComposerState).changed(padding)) 4 else 2) else changedFlags) and 0x5b)
                    == 18 && (composer as ComposerState).isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // A null firstCapture is not Loading, so it is treated as loaded with alpha
                    // 1.0. Only a Loading instance sets alpha to 0.5.
                    val loading = (firstCapture as LoadState?) is Loading
                    val alpha = if (loading) 0.5f else 1.0f
                    // The chain starts from the captured Modifier with the alpha applied. That
                    // result is joined with c_2.c, passed with the padding to a_2.j, and then
                    // passed to gestures a_2.d together with the remembered scroll state and
                    // vertical orientation.
                    val modifier = androidx.compose.foundation.gestures.a_2.d(
                        androidx.compose.foundation.layout.a_2.j(
                            ModifierExtensions.alpha(secondCapture as Modifier, alpha).then(androidx.compose.foundation.layout.c_2.c), padding
                        ),
                        ScrollStates.rememberScroll(composer),
                        ScrollOrientation.Vertical, false, false, null, 60
                    )
                    val composerState = composer as ComposerState
                    composerState.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.remember(Alignments.topStart, false, composerState)
                    composerState.startReplaceableGroup(-1323940314)
                    val keyHash = composerState.compoundKeyHash
                    val localMap = composerState.currentLocalMap()
                    val factory = NodeSetters.nodeFactory
                    val materializer = LayoutFunctions.materializerOf(modifier)
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    Effects.updateNode(composerState, measurePolicy, NodeSetters.setMeasurePolicy)
                    Effects.updateNode(composerState, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerState, keyHash, setKeyHash)
                    }
                    LayoutHelpers.applyMaterializer(0, materializer, NodeUpdater(composerState), composerState, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val root = ModifierRoot.instance
                    val listModifier = androidx.compose.foundation.layout.a_2.m(root, 16f, 0.0f, 2)
                    val events = fourthCapture as ListEvents
                    // The list content receives ModifierRoot.instance passed through a_2.m with
                    // 16f, plus the ListUiState from thirdCapture and the ListEvents from
                    // fourthCapture.
                    ScreensKt.listContent(listModifier, thirdCapture as ListUiState, events, composerState, 6)
                    // The same loading flag that sets the alpha is passed with centered alignment,
                    // fadeIn, fadeOut and LoadingOverlays.spinner.
                    androidx.compose.animation.a_2.d(
                        loading, boxScope.a(root, Alignments.center), Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3),
                        null, LoadingOverlays.spinner, composerState, 200064, 16
                    )
                    // endGroups closes the groups opened for the box node, with true only in the
                    // position that matches the node's end.
                    ComposeGroups.endGroups(composerState, false, true, false, false)
                }
                return Unit
            }

            // Shows a bottom-sheet column with a title, a bordered card showing the captured
            // string and a full-width button that hides the sheet.
            9 -> {
                val columnScope = o as SheetColumnScope
                val composer = o1 as Composer
                val changedFlags = (o2 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val root = ModifierRoot.instance
                    val modifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                    val horizontal = Alignments.centerHorizontally
                    val composerState = composer as ComposerState
                    composerState.startReplaceableGroup(-483455358)
                    // The column policy uses top arrangement and horizontal centering. It is built
                    // before the node is created, in the same node sequence the box cases use.
                    val measurePolicy = ColumnPolicies.remember(Arrangements.top, horizontal, composerState)
                    composerState.startReplaceableGroup(-1323940314)
                    val keyHash = composerState.compoundKeyHash
                    val localMap = composerState.currentLocalMap()
                    val factory = NodeSetters.nodeFactory
                    val materializer = LayoutFunctions.materializerOf(modifier)
                    composerState.startReusableNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    Effects.updateNode(composerState, measurePolicy, NodeSetters.setMeasurePolicy)
                    Effects.updateNode(composerState, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerState, keyHash, setKeyHash)
                    }
                    LayoutHelpers.applyMaterializer(0, materializer, NodeUpdater(composerState), composerState, 2058660585)
                    // The title text gets the width modifier with padding 16 on all sides,
                    // TextAlignment(3), the title typography and the theme text color.
                    val title = ScreenStrings.getString(composerState, 2131953272)
                    val titleStyle = AppTypography.title
                    val textColor = AppColors.textColor(composerState)
                    val titleModifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                    val padding: Float = 16f
                    Texts.text(
                        title, androidx.compose.foundation.layout.a_2.k(titleModifier, padding), textColor, 0L, null, null, null, 0L,
                        null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composerState, 48, 0, 65016
                    )
                    ScreensKt.spacer(24, composerState, 6)
                    val cardColors = Cards.colors(ColorPalette.transparent, 0L, composerState, 6, 14)
                    val border = Borders.stroke(1, AppColors.borderColor(composerState))
                    // firstCapture must be a non-null String because the cast has no question
                    // mark. The card places it in a transparent card with a 1-width border through
                    // TextContentLambda.
                    val code = firstCapture as String
                    Cards.card(
                        null, null, cardColors, null, border, ComposableLambdas.create(composerState, 533208641, TextContentLambda(code, 20)), composerState, 196608,
                        11
                    )
                    ScreensKt.spacer(40, composerState, 6)
                    // The button modifier reuses the same 16 padding twice: horizontally through
                    // a_2.m, and then as the last of four values through a_2.o.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(root, 1.0f), padding, 0.0f, 2
                        ), 0.0f, 0.0f, 0.0f, padding, 7
                    )
                    val scope = secondCapture as LaunchScope
                    val sheetState = thirdCapture as SheetState
                    // The close lambda from fourthCapture is handed to HideSheetLambda together
                    // with the scope and sheet state, so pressing the button goes through that
                    // lambda.
                    val onClose = fourthCapture as Function0<*>
                    CardContent.button(
                        buttonModifier, 0.0f, false, null, HideSheetLambda(scope, sheetState, onClose, 4), ConfirmContents.label, composerState, 196614,
                        14
                    )
                    ComposeGroups.endGroups(composerState, false, true, false, false)
                }
                return Unit
            }

            // Draws the reward timer only while the state value is a Timer. Any other value, or
            // null, draws nothing.
            10 -> {
                val visibilityScope = o as VisibilityScope
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val state: StateValue = fourthCapture as MutableStateHolder
                // The state is read again for each later cast. If the value changes between reads,
                // a later cast can throw.
                if ((state.value as GetRewardScreenUiState?) is GetRewardScreenUiState.Timer) {
                    val timer = state.value as GetRewardScreenUiState.Timer
                    val rewardTimer = state.value as GetRewardScreenUiState.Timer
                    val progressTimer = state.value as GetRewardScreenUiState.Timer
                    val scope = firstCapture as LaunchScope
                    val viewModel = secondCapture as GetRewardViewModel
                    val onClose = thirdCapture as Function0<*>
                    // The claim action captures the scope, the view model and the close lambda
                    // from thirdCapture.
                    val onClaim = ActionLambda(scope, viewModel, onClose, 28)
                    val reward = rewardTimer.reward
                    CardComposable.timerContent(null, timer.timeLeft, progressTimer.progress, reward, onClaim, composer, 0)
                }
                return Unit
            }

            else -> {
                // Registers this visibility scope's transition under a key in a shared map and
                // runs item content inside a remembered ItemScope.
                val visibilityScope = o as VisibilityScope
                val composer = o1 as Composer
                val changedFlags = (o2 as Number).toInt()
                // This uses the same flag test as case 8, with changed(visibilityScope) supplying
                // 4 or 2 when bits 1 to 3 are clear.
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if ((composer as ComposerState).changed(visibilityScope)) 4 else 2) else changedFlags) and 0x5b)
                    == 18 && (composer as ComposerState).isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = thirdCapture as SaveableHolder
                    val key = secondCapture
                    val shared = firstCapture as SharedVisibility
                    // The DisposeLambda is passed with the visibility scope and captures the
                    // saveable holder, the key and the shared object.
                    Effects.disposableEffect(visibilityScope, DisposeLambda(holder, key, shared, 20), composer)
                    val scopes = shared.scopes
                    // The key from secondCapture is used directly. The cast to VisibilityScopeImpl
                    // throws for any other VisibilityScope implementation.
                    scopes.put(key, (visibilityScope as VisibilityScopeImpl).transition)
                    val composerState = composer as ComposerState
                    composerState.startReplaceableGroup(-492369756)
                    var itemScopeValue = composerState.rememberedValue()
                    if (itemScopeValue === ComposerMarkers.empty) {
                        // One ItemScope is created per group and then reused, so the content sees
                        // the same scope object across recompositions.
                        itemScopeValue = ItemScope()
                        composerState.updateRememberedValue(itemScopeValue)
                    }
                    composerState.end(false)
                    val itemScope = itemScopeValue as ItemScope
                    // The content is always called with changed flags 0, and it receives the item
                    // scope and the key together with the composer.
                    val changed: Int = 0
                    (fourthCapture as ComposableContent).invoke(itemScope, key, composerState, changed)
                }
                return Unit
            }
        }
    }
}
