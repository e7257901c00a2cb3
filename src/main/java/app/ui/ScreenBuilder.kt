/*
 * Packs several Compose content bodies and one animator XML keyframe reader into a single
 * two-argument function object. A constructor stores up to five captured values plus a case
 * number, and invoke casts those values back to the types its chosen case expects. Rendering cases
 * take the composer as the first argument and change flags as the second. They skip when the flags
 * and composer allow it, and otherwise emit layout nodes through RuntimeComposer. The
 * constraint-layout cases reset the shared LayoutScope, place children against references, and
 * afterwards call a callback when the scope's helpers hash has changed. Case 1 instead reads an
 * XmlResourceParser, appends keyframes to a caller's list and returns a value type.
 */
package app.ui

import alignment.Alignments
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.unit.dp
import border.Borders
import buttons.IconButtons
import common.ClickAction
import composeutil.NodeUpdates
import constraint.LayoutRef
import constraint.LayoutScope
import content.ContentConstraints
import content.LoadingStatus
import content.RefConstraint
import content.ScreenActions
import content.ScreenState
import coroutines.Scope
import font.Weight
import foundation.Arrangements
import foundation.Boxes
import foundation.ColumnScopeInstance
import foundation.Columns
import foundation.PaddingSpec
import foundation.SemanticsBlock
import groups.Groups
import header.HeaderConstraints
import header.PairedConstraints
import header.StateClick
import image.Images
import kotlin.jvm.internal.Lambda
import labels.StateLabel
import lambdas.ComposableLambdaHolder
import lambdas.ComposableLambdas
import layout.Materializer
import material.MaterialStrings
import material.SheetState
import material.Texts
import navhost.EntryOwners
import navigation.BackStackEntry
import node.NodeSetters
import painter.BitmapPainter
import painter.PainterBase
import parsing.AnimatorParsing
import parsing.ValueType
import places.Place
import refresh.Indicators
import refresh.RefreshState
import resources.Strings
import runtime.RuntimeComposer
import runtime.RuntimeFunctions
import runtime.Slots
import runtime.StateValue
import runtime.UpdaterScope
import saveable.StateHolder
import semantics.Semantics
import shapes.Corners
import snapshots.SnapshotHolder
import spacing.Spacers
import support.Crossfades
import support.Labels
import support.ShapeClips
import support.TextUnits
import text.StyleSpec
import textlayout.TextAlignment
import theme.AppButtons
import app.ui.compose2.AppColors
import theme.AppFonts
import theme.AppTypography
import theme.LinkedConstraints
import timer.RefConstraints
import timer.TimerConstraints
import timer.TimerState
import uitext.EmptyConstraints
import uitext.ResText
import app.data.config.UiText
import update.UpdateActions
import update.UpdateConstraints
import update.UpdateInfo
import update.UpdateLabels
import vectorres.ParserState

/**
 * Several two-argument lambdas sharing one class; [caseIndex] selects which body [invoke] runs
 * and the five captured values are read according to that body.
 */
@Suppress("UNCHECKED_CAST")
class ScreenBuilder : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs: cases 0 to 6 have their own branches, and any other
     * number, including the 7 set by the six-argument constructor, falls into the empty-state
     * branch.
     */
    val caseIndex: Int
    /**
     * The five captured slots carry no fixed meaning; each case casts them to its own types, so a
     * value stored in the wrong slot fails with a ClassCastException only when invoke reaches it.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        scope: LayoutScope,
        onHelpersChanged: Function0<*>,
        timer: TimerState,
        context: Context,
        onTimerAction: Function0<*>
    ) : super(2) {
        // The timer branch reads first as the LayoutScope, second as the helpers-changed callback,
        // third as the timer, fourth as the context for the text button and fifth as the timer
        // action.
        caseIndex = 2
        first = scope
        second = onHelpersChanged
        third = timer
        fourth = context
        fifth = onTimerAction
    }

    /**
     * Builds the empty-state body (case 7, handled by the else branch), which expects the image in
     * third, the title in fourth and the subtitle in fifth; flags is not stored.
     */
    constructor(
        scope: LayoutScope,
        onHelpersChanged: Function0<*>,
        image: PainterBase,
        title: ResText,
        flags: Int,
        subtitle: UiText
    ) : super(2) {
        caseIndex = 7
        first = scope
        second = onHelpersChanged
        third = image
        fourth = title
        fifth = subtitle
    }

    /**
     * General form used for the other cases; the caller must place each value in the slot its case
     * casts, because no check happens here.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Dispatches on caseIndex; every rendering case returns Unit, while case 1 returns the
     * resolved ValueType, possibly null, so callers must know which case they built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Dialog entry: dispose effect plus owner-provided content.
                val composer = p1 as Composer
                // Compose change-flag skip check: with p2 = 2, 2 and 0xb is 2, so the group is
                // skipped if the composer is also skipping; with p2 = 3 the masked value is 3 and
                // the content is emitted again.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val entry = first as BackStackEntry
                    val navigation = fourth as DialogNavigation
                    val holder = third as StateHolder
                    // The effect is keyed on the back stack entry, so it is disposed and recreated
                    // only when a different entry is composed here, and its cleanup can use the
                    // state holder and navigation captured with it.
                    RuntimeFunctions.disposableEffect(entry, DialogEntryEffect(holder, entry, navigation, 0), composer)
                    val destination = fifth as DialogDestination
                    // Wrapping the destination content in a keyed composable lambda lets
                    // EntryOwners.provide run it inside the owners it sets up for this entry,
                    // rather than composing it directly.
                    val content = ComposableLambdas.lambdaOf(composer, -497631156, DialogEntryContent(destination, 0, entry))
                    EntryOwners.provide(entry, second as SnapshotHolder, content, composer, 456)
                }
                Unit
            }
            1 -> {
                // Reads the keyframes of one property values holder and returns their value type.
                var valueType = p1 as ValueType?
                val keyframes = p2 as MutableList<Any?>
                val parserState = fifth as ParserState
                val parser = first as XmlResourceParser
                // Advances past the current event first, so the loop starts with the event after
                // the one the parser was positioned on.
                parser.next()
                var firstType: ValueType? = null
                var resolvedType: ValueType
                // Walks events until the document ends or the closing propertyValuesHolder tag
                // arrives; only keyframe start tags (event type 2 is START_TAG, 3 is END_TAG in
                // XmlPullParser) produce keyframes, and other tags are stepped over.
                while (true) {
                    val atEnd = AnimatorParsing.isAtEnd(parser)
                    // Reset to Float on every pass, so a keyframe whose type cannot be inferred
                    // falls back to Float, and the value left at loop exit is Float too.
                    resolvedType = ValueType.Float
                    if (atEnd || parser.eventType == 3
                            && parser.name == "propertyValuesHolder") {
                        break
                    }
                    if (parser.eventType == 2 && parser.name == "keyframe") {
                        val attrs = AnimatorParsing.keyframeAttrs
                        val resources = second as Resources
                        val theme = third as Resources.Theme?
                        val set = fourth as AttributeSet
                        // A non-null theme lets styled attributes resolve theme references;
                        // without one, plain resource attributes are read from the same attribute
                        // set.
                        val array = theme?.obtainStyledAttributes(set, attrs, 0, 0)
                            ?: resources.obtainAttributes(set, attrs)
                        // The typed array is recycled in the finally block even when reading a
                        // value or building the keyframe throws, so a bad keyframe does not leave
                        // it unreleased.
                        val keyframe = try {
                            // When the caller passed no type, each keyframe infers one from the
                            // type of its value at index 0 and an integer attribute read with
                            // default 4; a caller-supplied type is used unchanged for every
                            // keyframe.
                            if (valueType == null) {
                                val typeIndex = array.getInt(2, 4)
                                val inferred = AnimatorParsing.inferValueType(intArrayOf(array.peekValue(0).type), typeIndex)
                                if (inferred != null) {
                                    resolvedType = inferred
                                }
                            } else {
                                resolvedType = valueType
                            }
                            AnimatorParsing.createKeyframe(
                                array,
                                array.getFloat(3, 0.0f),
                                AnimatorParsing.readValue(array, resources, theme, 1, parserState),
                                resolvedType,
                                0
                            )
                        } finally {
                            array.recycle()
                        }
                        // Only the first keyframe's type is kept, so later keyframes that infer a
                        // different type do not change the result.
                        if (firstType == null) {
                            firstType = resolvedType
                        }
                        keyframes.add(keyframe)
                    }
                    parser.next()
                }
                // Result rules: with keyframes, the first keyframe's type wins; with none, a
                // caller-supplied type is returned as given, and a null one becomes Float. For
                // example, p1 = null and an empty holder returns Float with the list untouched.
                if (firstType == null) {
                    if (valueType == null) {
                        valueType = resolvedType
                    }
                } else {
                    valueType = firstType
                }
                valueType
            }
            2 -> {
                // Timer text with a button column below it.
                val composer = p1 as Composer
                // Same skip test written with xor: it is zero only when the masked flags equal 2.
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val scope = first as LayoutScope
                    // The hash is captured before reset so that, after the children are built, a
                    // change in registered helpers can be detected and reported through the second
                    // callback.
                    val hashBefore = scope.helpersHashCode
                    scope.reset()
                    val runtime = composer as RuntimeComposer
                    runtime.startGroup(-1474852935)
                    // References come from a fresh ref scope created after reset, so each
                    // composition gets references in the same creation order, text then column.
                    val refs = scope.createRefs().scope as LayoutScope
                    val textRef = refs.createRef()
                    val columnRef = refs.createRef()
                    val textModifier = LayoutScope.constrainAs(Modifier, textRef, TimerConstraints.text)
                    val timer = third as TimerState
                    val formatArgs = arrayOfNulls<Any>(1)
                    formatArgs[0] = timer.displayTime
                    // The display time is passed as the only format argument of the string
                    // resource; the array size must match the placeholders the string declares.
                    val timerText = Strings.stringWithArgs(2131951661, formatArgs, runtime)
                    val timerStyle = AppTypography.timer
                    Texts.text(timerText, textModifier, AppColors.onBackground(0.0f, runtime, 1), 0L, null, null, null, 0L, null,
                            TextAlignment(3), 0L, 0, false, 0, 0, null, timerStyle, runtime, 0, 0, 65016)
                    val columnModifier = LayoutScope.constrainAs(Modifier, columnRef, TimerConstraints.actions)
                    runtime.startGroup(-483455358)
                    val policy = Columns.measurePolicy(Arrangements.top, Alignments.start, runtime)
                    runtime.startGroup(-1323940314)
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val factory = NodeSetters.constructor
                    val columnContent = Materializer.of(columnModifier)
                    runtime.startReusableNode()
                    // While inserting, a new node is created with the shared factory; on
                    // recomposition the existing node is reused, and the setters below update it.
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    RuntimeFunctions.setNodeValue(runtime, policy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.setNodeValue(runtime, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, which avoids rewriting an unchanged node.
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    // Opens the node's content with the materialized column modifier; the button,
                    // spacer and animated content that follow become its children until endLayout
                    // closes it.
                    Groups.materialize(0, columnContent, UpdaterScope(runtime), runtime, 2058660585)
                    val buttonText = Strings.string(runtime, 2131951653)
                    val buttonModifier = Modifier.fillMaxWidth(1.0f)
                    val context = fourth as Context
                    AppButtons.textButton(buttonModifier, false, buttonText, 0L, null, 0L, ContextLambda(context, 1), runtime, 6, 58)
                    Spacers.vertical(8, runtime, 6)
                    // The animated content switches on whether time remains: millisLeft = 0 gives
                    // false and any positive value gives true, so the button changes only when the
                    // timer crosses zero.
                    val running = timer.millisLeft > 0L
                    val onTimerAction = fifth as Function0<*>
                    // The composable lambda receives the timer and the action, so the button shown
                    // for each running state can trigger onTimerAction.
                    Crossfades.animatedContent(running, null, null, null, "timer-btn", null,
                            ComposableLambdas.lambdaOf(runtime, 286615566, ContentLambda(timer, onTimerAction)), runtime, 1597440, 46)
                    NodeUpdates.endLayout(runtime, false, true, false, false)
                    runtime.endGroup(false)
                    // The helpers-changed callback runs only when building the children altered
                    // the scope's helpers hash, so an identical layout does not trigger it.
                    if (scope.helpersHashCode != hashBefore) {
                        (second as Function0<*>).invoke()
                    }
                }
                Unit
            }
            3 -> {
                // Update banner: launcher icon, two texts and an install button.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val scope = first as LayoutScope
                    val hashBefore = scope.helpersHashCode
                    scope.reset()
                    val runtime = composer as RuntimeComposer
                    runtime.startGroup(1611383215)
                    val refs = scope.createRefs().scope as LayoutScope
                    val iconRef = refs.createRef()
                    val textsRef = refs.createRef()
                    val buttonRef = refs.createRef()
                    runtime.startGroup(467622553)
                    // The icon state is remembered in this group, so the derived state built from
                    // the context is created once per composition slot, not on every
                    // recomposition.
                    var iconState = runtime.rememberedValue()
                    val empty = Slots.empty
                    // Slots.empty marks a slot with nothing stored yet; an identity comparison is
                    // used so no real value can be mistaken for it.
                    if (iconState === empty) {
                        val context = third as Context
                        iconState = RuntimeFunctions.derivedState(ContextLambda(context, 7))
                        runtime.updateRememberedValue(iconState)
                    }
                    val icon = iconState as StateValue
                    runtime.endGroup(false)
                    val boxModifier = Borders.outline(Modifier, 0.5f,
                            AppColors.outline(runtime), Corners.rounded(12)).size(40.dp)
                    runtime.startGroup(467636000)
                    // The icon's constraint block depends on the texts reference, so it is rebuilt
                    // only when that reference changes or nothing was remembered yet.
                    val textsChanged = runtime.changed(textsRef)
                    var iconBlock = runtime.rememberedValue()
                    if (textsChanged || iconBlock === empty) {
                        iconBlock = RefConstraints(textsRef, 11)
                        runtime.updateRememberedValue(iconBlock)
                    }
                    val iconConstraints = iconBlock as Function1<*, *>
                    runtime.endGroup(false)
                    val iconBoxModifier = LayoutScope.constrainAs(boxModifier, iconRef, iconConstraints)
                    runtime.startGroup(733328855)
                    val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false, runtime)
                    runtime.startGroup(-1323940314)
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val factory = NodeSetters.constructor
                    val boxContent = Materializer.of(iconBoxModifier)
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    RuntimeFunctions.setNodeValue(runtime, boxPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    RuntimeFunctions.setNodeValue(runtime, locals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    Groups.materialize(0, boxContent, UpdaterScope(runtime), runtime, 2058660585)
                    val padding = 8f
                    // The same 8 value pads the icon inside its outlined 40 dp box and later pads
                    // all four sides of the install button.
                    val imageModifier = ShapeClips.clip(Modifier.padding(padding.dp), Corners.circle)
                    // The derived state's value is cast to BitmapPainter, so the state built from
                    // the context must produce one or this call throws.
                    Images.image(icon.value as BitmapPainter, "launch", imageModifier, Alignments.center, null, 0.0f, null, runtime,
                            3128, 112)
                    NodeUpdates.endLayout(runtime, false, true, false, false)
                    runtime.startGroup(467653345)
                    // The texts column sits between the icon and the button, so its constraints
                    // are cached against both references and rebuilt if either changes.
                    val linksChanged = runtime.changed(iconRef) or runtime.changed(buttonRef)
                    var textsBlock = runtime.rememberedValue()
                    if (linksChanged || textsBlock === empty) {
                        textsBlock = LinkedConstraints(iconRef, buttonRef, 1)
                        runtime.updateRememberedValue(textsBlock)
                    }
                    val textsConstraints = textsBlock as Function1<*, *>
                    runtime.endGroup(false)
                    val textsModifier = LayoutScope.constrainAs(Modifier, textsRef, textsConstraints)
                    runtime.startGroup(-483455358)
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, runtime)
                    runtime.startGroup(-1323940314)
                    val columnKeyHash = runtime.compoundKeyHash
                    val columnLocals = runtime.currentLocals()
                    val columnContent = Materializer.of(textsModifier)
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    RuntimeFunctions.setNodeValue(runtime, columnPolicy, setPolicy)
                    RuntimeFunctions.setNodeValue(runtime, columnLocals, setLocals)
                    if (runtime.inserting || runtime.rememberedValue() != columnKeyHash) {
                        NodeUpdates.updateKeyHash(columnKeyHash, runtime, columnKeyHash, setKeyHash)
                    }
                    Groups.materialize(0, columnContent, UpdaterScope(runtime), runtime, 2058660585)
                    val fontFamily = AppFonts.main
                    // The title style copies the shared title typography and replaces only the
                    // font size with 13 sp; the mask argument selects which fields the copy takes
                    // from its arguments.
                    val titleStyle = StyleSpec.copy(AppTypography.title, 0L, TextUnits.sp(13), null, null, 0L, 0L, null, null, 16777213)
                    val bold = Weight.bold
                    Texts.text("New version available!", null, AppColors.onSurface(0.0f, runtime, 3), 0L, null, bold, fontFamily, 0L, null,
                            null, 0L, 0, false, 1, 0, null, titleStyle, runtime, 196614, 3072, 57242)
                    Spacers.vertical(2, runtime, 6)
                    // The body style is copied twice: first to set an 11 sp font size, then to set
                    // the regular weight and a 13 sp line height.
                    val bodyStyle = StyleSpec.copy(StyleSpec.copy(AppTypography.body, 0L, TextUnits.sp(11), null, null, 0L, 0L, null, null,
                            16777213), 0L, 0L, Weight.regular, null, 0L, TextUnits.sp(13), null, null, 16646139)
                    Texts.text("Install to get the latest\nfeatures and improvements", null, AppColors.onSurfaceVariant(0.5f, runtime, 0),
                            0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, bodyStyle, runtime, 6, 3120,
                            55290)
                    NodeUpdates.endLayout(runtime, false, true, false, false)
                    val buttonModifier = LayoutScope.constrainAs(Modifier, buttonRef, UpdateConstraints.button)
                    val buttonPadding = PaddingSpec(padding, padding, padding, padding)
                    val info = fourth as UpdateInfo
                    val actions = fifth as UpdateActions
                    // The click action captures the update info and the actions object, and the
                    // button's content comes from the shared install label lambda.
                    AppButtons.button(buttonModifier, 35f, false, buttonPadding, ClickAction(info, 15, actions), UpdateLabels.installContent,
                            runtime, 199728, 4)
                    runtime.endGroup(false)
                    // As in the timer case, the owner's callback runs only when the helpers hash
                    // differs from the value captured before reset.
                    if (scope.helpersHashCode != hashBefore) {
                        (second as Function0<*>).invoke()
                    }
                }
                Unit
            }
            4 -> {
                // Sheet column: optional drag handle with semantics, then the content.
                val composer = p1 as Composer
                // This body masks the flags with 3 instead of 0xb, so it is skipped when they
                // equal 2 and the composer is skipping.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val columnModifier = Modifier.fillMaxWidth(1.0f)
                    val runtime = composer as RuntimeComposer
                    runtime.startGroup(-483455358)
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, runtime)
                    runtime.startGroup(-1323940314)
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val factory = NodeSetters.constructor
                    val columnContent = Materializer.of(columnModifier)
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    RuntimeFunctions.setNodeValue(runtime, columnPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    RuntimeFunctions.setNodeValue(runtime, locals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    Groups.materialize(0, columnContent, UpdaterScope(runtime), runtime, 2058660585)
                    val columnScope = ColumnScopeInstance.instance
                    runtime.startGroup(-11289086)
                    // The drag handle is optional: when it is null, the group below is still
                    // started and ended empty, so the slot layout stays the same whether or not a
                    // handle is shown.
                    val dragHandle = first as Function2<Any?, Any?, Any?>?
                    if (dragHandle != null) {
                        val handleLabel = MaterialStrings.string(runtime, 2131952431)
                        val primaryActionLabel = MaterialStrings.string(runtime, 2131952432)
                        val secondaryActionLabel = MaterialStrings.string(runtime, 2131952434)
                        val handleModifier = columnScope.align(Modifier, Alignments.centerHorizontally)
                        runtime.startGroup(-11288530)
                        val sheetState = second as SheetState
                        // The semantics block captures the sheet state, the three labels, the
                        // dismiss callback and the coroutine scope, so a change in any of them
                        // rebuilds it; the scope is compared by instance.
                        val stateChanged = runtime.changed(sheetState) or runtime.changed(primaryActionLabel)
                        val onDismiss = third as Function0<*>
                        val callbackChanged = stateChanged or runtime.changed(onDismiss) or runtime.changed(secondaryActionLabel)
                        val coroutineScope = fourth as Scope
                        val anyChanged = callbackChanged or runtime.changedInstance(coroutineScope) or runtime.changed(handleLabel)
                        var semanticsBlock = runtime.rememberedValue()
                        // Rebuilding only on change keeps the same semantics function across
                        // recompositions, so the modifier built from it stays equal when nothing
                        // it captured has changed.
                        if (anyChanged || semanticsBlock === Slots.empty) {
                            semanticsBlock = SemanticsBlock(sheetState, primaryActionLabel, secondaryActionLabel, handleLabel, onDismiss,
                                    coroutineScope, 2)
                            runtime.updateRememberedValue(semanticsBlock)
                        }
                        val semanticsProperties = semanticsBlock as Function1<*, *>
                        runtime.endGroup(false)
                        // The true argument passed with the cached properties is applied to the
                        // centered handle modifier before it becomes the box's modifier.
                        val handleSemantics = Semantics.apply(handleModifier, true, semanticsProperties)
                        runtime.startGroup(733328855)
                        val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false, runtime)
                        runtime.startGroup(-1323940314)
                        val boxKeyHash = runtime.compoundKeyHash
                        val boxLocals = runtime.currentLocals()
                        val boxContent = Materializer.of(handleSemantics)
                        runtime.startReusableNode()
                        if (runtime.inserting) {
                            runtime.createNode(factory)
                        } else {
                            runtime.useNode()
                        }
                        RuntimeFunctions.setNodeValue(runtime, boxPolicy, setPolicy)
                        RuntimeFunctions.setNodeValue(runtime, boxLocals, setLocals)
                        if (runtime.inserting || runtime.rememberedValue() != boxKeyHash) {
                            NodeUpdates.updateKeyHash(boxKeyHash, runtime, boxKeyHash, setKeyHash)
                        }
                        Groups.materialize(0, boxContent, UpdaterScope(runtime), runtime, 2058660585)
                        // The handle is composed inside the box that carries the semantics, so the
                        // semantics apply to the handle's whole area.
                        dragHandle.invoke(runtime, 0)
                        // These four calls close, in reverse order, the groups and the box that
                        // were opened for the handle, and must stay paired with the starts above.
                        runtime.endGroup(false)
                        runtime.endGroup(true)
                        runtime.endGroup(false)
                        runtime.endGroup(false)
                    }
                    runtime.endGroup(false)
                    (fifth as ComposableLambdaHolder).invoke(columnScope, runtime, 6)
                    NodeUpdates.endLayout(runtime, false, true, false, false)
                }
                Unit
            }
            5 -> {
                // Header with the place name and an action button.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val scope = first as LayoutScope
                    val hashBefore = scope.helpersHashCode
                    scope.reset()
                    val runtime = composer as RuntimeComposer
                    runtime.startGroup(-892293847)
                    val titleConstraints = HeaderConstraints.title
                    // Unlike the other layout cases, this one creates no references: the title and
                    // action references come in through third and fifth from the caller.
                    val titleModifier = LayoutScope.constrainAs(Modifier, third as LayoutRef, titleConstraints)
                    val place = fourth as Place?
                    val name: String? = if (place != null) {
                        place.name
                    } else {
                        null
                    }
                    Labels.headerText(titleModifier, name ?: "", 0L, 0L, runtime, 0, 12)
                    val actionModifier = Modifier.padding(start = 4.dp).height(40.dp)
                    val actionConstraints = HeaderConstraints.action
                    AppButtons.textButton(LayoutScope.constrainAs(actionModifier, fifth as LayoutRef, actionConstraints), false,
                            Strings.string(runtime, 2131951717), 0L, null, 0L, null, runtime, 0, 122)
                    runtime.endGroup(false)
                    if (scope.helpersHashCode != hashBefore) {
                        (second as Function0<*>).invoke()
                    }
                }
                Unit
            }
            6 -> {
                // Screen with refresh indicator, title button, animated content and footer button.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val scope = first as LayoutScope
                    val hashBefore = scope.helpersHashCode
                    scope.reset()
                    val runtime = composer as RuntimeComposer
                    runtime.startGroup(2134142259)
                    val refs = scope.createRefs().scope as LayoutScope
                    val titleRef = refs.createRef()
                    val contentRef = refs.createRef()
                    val footerRef = refs.createRef()
                    val indicatorRef = refs.createRef()
                    // The indicator's modifier chain starts from a z-index element rather than a
                    // bare Modifier, and its constraints are cached against the title reference.
                    val zIndex = ZIndexElement()
                    runtime.startGroup(1592868681)
                    val titleChanged = runtime.changed(titleRef)
                    var indicatorBlock = runtime.rememberedValue()
                    val empty = Slots.empty
                    if (titleChanged || indicatorBlock === empty) {
                        indicatorBlock = RefConstraint(titleRef, 0)
                        runtime.updateRememberedValue(indicatorBlock)
                    }
                    val indicatorConstraints = indicatorBlock as Function1<*, *>
                    runtime.endGroup(false)
                    val indicatorModifier = LayoutScope.constrainAs(zIndex, indicatorRef, indicatorConstraints)
                    val state = third as ScreenState
                    // The refresh indicator shows loading only while the status is a
                    // LoadingStatus; any other status stops it.
                    val loading = state.status is LoadingStatus
                    val scrim = AppColors.scrim
                    Indicators.indicator(loading, fourth as RefreshState, indicatorModifier, 0L, scrim, false, runtime, 64)
                    val titleModifier = LayoutScope.constrainAs(Modifier, titleRef, ContentConstraints.title)
                    val titleText = ResText(2131951763, arrayOfNulls<Any>(0))
                    val iconRes: Int? = 2131231056
                    val actions = fifth as ScreenActions
                    IconButtons.iconButton(titleModifier, titleText, iconRes, null, false, actions.onClose, null, runtime, 64, 88)
                    runtime.startGroup(1592894879)
                    // The content area is constrained between the title and the footer, so its
                    // block is rebuilt when either reference changes.
                    val refsChanged = runtime.changed(titleRef) or runtime.changed(footerRef)
                    var contentBlock = runtime.rememberedValue()
                    if (refsChanged || contentBlock === empty) {
                        contentBlock = PairedConstraints(titleRef, footerRef, 1)
                        runtime.updateRememberedValue(contentBlock)
                    }
                    val contentConstraints = contentBlock as Function1<*, *>
                    runtime.endGroup(false)
                    val contentModifier = LayoutScope.constrainAs(Modifier, contentRef, contentConstraints)
                    val content = ComposableLambdas.lambdaOf(runtime, -306822350, ContentLambda(actions, 28, state))
                    // The content is animated on the status value, so a new status switches the
                    // content with a transition while the same status keeps it.
                    Crossfades.animatedContent(state.status, contentModifier, null, null, "content", null, content, runtime, 1597440, 44)
                    // The footer button spans the full width less 16 dp on each side, and its
                    // click and label both read the same screen state so they follow the current
                    // status.
                    AppButtons.button(LayoutScope.constrainAs(Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp), footerRef,
                            ContentConstraints.footer), 0.0f, false, null, StateClick(state, 1, actions),
                            ComposableLambdas.lambdaOf(runtime, -207522596, StateLabel(state, 26)), runtime, 196608, 14)
                    runtime.endGroup(false)
                    if (scope.helpersHashCode != hashBefore) {
                        (second as Function0<*>).invoke()
                    }
                }
                Unit
            }
            else -> {
                // Empty state: image with a title and a subtitle below it.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as RuntimeComposer).isSkipping()) {
                    (composer as RuntimeComposer).skipGroup()
                } else {
                    val scope = first as LayoutScope
                    val hashBefore = scope.helpersHashCode
                    scope.reset()
                    val runtime = composer as RuntimeComposer
                    runtime.startGroup(124200973)
                    val refs = scope.createRefs().scope as LayoutScope
                    val imageRef = refs.createRef()
                    val textsRef = refs.createRef()
                    val imageModifier = LayoutScope.constrainAs(Modifier, imageRef, EmptyConstraints.image)
                    // The image is constrained first, and the text column below is positioned from
                    // its reference.
                    Images.image(third as PainterBase, "no-items", imageModifier, null, null, 0.0f, null, runtime, 56, 120)
                    runtime.startGroup(-965813395)
                    val imageChanged = runtime.changed(imageRef)
                    var textsBlock = runtime.rememberedValue()
                    // The text block's constraints depend only on the image reference, so they are
                    // reused until that reference changes.
                    if (imageChanged || textsBlock === Slots.empty) {
                        textsBlock = RefConstraint(imageRef, 8)
                        runtime.updateRememberedValue(textsBlock)
                    }
                    val textsConstraints = textsBlock as Function1<*, *>
                    runtime.endGroup(false)
                    val textsModifier = LayoutScope.constrainAs(Modifier, textsRef, textsConstraints)
                    runtime.startGroup(-483455358)
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, runtime)
                    runtime.startGroup(-1323940314)
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val factory = NodeSetters.constructor
                    val columnContent = Materializer.of(textsModifier)
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    RuntimeFunctions.setNodeValue(runtime, columnPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.setNodeValue(runtime, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    Groups.materialize(0, columnContent, UpdaterScope(runtime), runtime, 2058660585)
                    // The title and subtitle are resolved here with the runtime composer, so the
                    // column shows the current text for them.
                    val title = (fourth as ResText).resolve(runtime)
                    val titleSize = TextUnits.sp(14)
                    val titleLineHeight = TextUnits.sp(21)
                    val fontFamily = AppFonts.main
                    val bold = Weight.bold
                    val titleColor = AppColors.onSurface(0.0f, runtime, 3)
                    Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            StyleSpec(titleColor, titleSize, bold, fontFamily, 0L, 0, titleLineHeight, null, 16646104), runtime, 0, 3072, 57342)
                    Spacers.vertical(4, runtime, 6)
                    val subtitle = (fifth as UiText).resolve(runtime)
                    val subtitleSize = TextUnits.sp(12)
                    // Weight(500) is built directly here, while the title uses the bold weight
                    // from Weight.
                    val medium = Weight(500)
                    val subtitleColor = AppColors.secondary(0.0f, runtime, 1)
                    // The subtitle passes 2 and 4 where the title passes 0 and 1, and uses the
                    // secondary color instead of onSurface.
                    Texts.text(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null,
                            StyleSpec(subtitleColor, subtitleSize, medium, fontFamily, 0L, 0, 0L, null, 16777176), runtime, 0, 3120, 55294)
                    NodeUpdates.endLayout(runtime, false, true, false, false)
                    runtime.endGroup(false)
                    // The empty-state body ends like the other constraint cases: the owner's
                    // callback runs only when the helpers hash changed while the children were
                    // built.
                    if (scope.helpersHashCode != hashBefore) {
                        (second as Function0<*>).invoke()
                    }
                }
                Unit
            }
        }
    }
}
