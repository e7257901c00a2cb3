/*
 * Packs the bodies of several composable screens into one two-argument function object. Each
 * secondary constructor stores its arguments in the four object slots and two int slots in its own
 * order and fixes a variant number; the primary constructor takes the slots directly. invoke casts
 * the slots back by variant and runs the matching body with the composer it is given. Variants 0
 * and 2 build a constraint layout inline and call the callback in second when the scope's helpers
 * hash changes during composition. The other variants each forward to one composable function,
 * passing changed flags rebuilt from a stored int. A slot's cast is valid only for the constructor
 * that filled it, so slot order and the variant branch must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.composables

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import blocks.BlockViews
import borders.Borders
import composing.ComposeGroups
import composition.MaterializerCalls
import constraint.ConstraintScope
import core.UnitValue
import effects.AlphaModifiers
import effects.ModifierEffects
import effects.OptionRow
import headers.HeaderViews
import images.Images
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.LayoutModifiers
import listmodel.ListModel
import lists.ListViews
import material.ComponentColors
import material.ComponentDefaults
import material.ComponentState
import modifiers.Alignments
import modifiers.EmptyModifier
import node.ClickHandler
import node.NodeOps
import offercards.OfferCardContent
import offers.OfferConstraints
import offers.OfferItem
import options.OptionModel
import panels.PanelViews
import popup.PopupPositioner
import popup.PopupSettings
import popup.Popups
import resources.LabelRows
import resources.Painters
import rowlayout.Arrangements
import rowlayout.RowPolicy
import rowlayout.Spacers
import rowrefs.LinkedRefBlock
import runtime.ComposeOps
import runtime.ComposerCore
import runtime.ComposerMarkers
import runtime.UpdaterScope
import runtime.ValueHolder
import section.SectionHandler
import section.SectionState
import section.SectionViews
import shapes.Shapes
import sources.ContentSource
import strings.StringResources
import styles.ContentStyle
import textalign.TextAlignment
import app.ui.compose2.AppColors
import theme.AppTypography
import titlerefs.RefConstraintBlock
import widgets.CardKit
import widgets.ContainerColors
import widgets.ContainerDefaults
import widgets.ContainerState
import widgets.TextKit

/**
 * Composable bodies of several screens in one class; [variant] selects which body [invoke] runs.
 */
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val firstInt: Int,
    @JvmField val secondInt: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 4: modifier, source, style and content go to first through fourth in order,
     * changed to firstInt and defaults to secondInt, which is the layout that branch 4 of invoke
     * casts back.
     */
    constructor(
        modifier: Modifier,
        source: ContentSource,
        style: ContentStyle,
        content: Function3<Any?, Any?, Any?, Unit>,
        changed: Int,
        defaults: Int
    ) : this(modifier, source, style, content, changed, defaults, 4)

    /**
     * Builds variant 10, which only the else branch handles: the leading slot goes to second and
     * the title to third, so the title is read from third, not from second.
     */
    constructor(
        modifier: Modifier,
        title: String,
        leading: Function3<Any?, Any?, Any?, Unit>,
        trailing: Function3<Any?, Any?, Any?, Unit>,
        changed: Int,
        defaults: Int
    ) : this(modifier, leading, title, trailing, changed, defaults, 10)

    /**
     * Builds variant 8 with the model in second, onSelect in third and onClick in fourth, matching
     * the casts in branch 8.
     */
    constructor(
        modifier: Modifier,
        model: ListModel,
        onSelect: Function1<Any?, Unit>,
        onClick: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) : this(modifier, model, onSelect, onClick, changed, defaults, 8)

    /**
     * Builds variant 9 with a different slot order from variant 8: onClick goes to second, the
     * model to third and onSelect to fourth, and branch 9 reads them back in that order.
     */
    constructor(
        modifier: Modifier,
        model: OptionModel,
        onSelect: Function1<Any?, Unit>,
        onClick: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) : this(modifier, onClick, model, onSelect, changed, defaults, 9)

    /**
     * Builds variant 2: the offer goes to third, the click handler to fourth, count to firstInt
     * (the title's format argument) and flags to secondInt.
     */
    constructor(
        scope: ConstraintScope,
        onHelpersChanged: Function0<Unit>,
        count: Int,
        offer: OfferItem?,
        onClick: ClickHandler,
        flags: Int
    ) : this(scope, onHelpersChanged, offer, onClick, count, flags, 2)

    /**
     * Builds variant 0: the caption goes to third, the rotation holder to fourth, count to
     * firstInt and flags to secondInt.
     */
    constructor(
        scope: ConstraintScope,
        onHelpersChanged: Function0<Unit>,
        count: Int,
        caption: String?,
        flags: Int,
        rotation: ValueHolder
    ) : this(scope, onHelpersChanged, caption, rotation, count, flags, 0)

    /**
     * Builds variant 1, the only one whose changed flags go to secondInt: the numeric value takes
     * firstInt, label goes to first, and text to third.
     */
    constructor(
        text: String,
        label: String,
        value: Int,
        detail: String,
        onClick: Function0<Unit>,
        changed: Int
    ) : this(label, onClick, text, detail, value, changed, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerObject as Composer
                // Skipping is allowed only when flags and 0xb equals 2 and the composer reports it
                // can skip. For example, flags 2 gives 2, xor 2 is 0, so it may skip; flags 3
                // gives 3, xor 2 is 1, so the body recomposes.
                if ((((flags as Number).toInt() and 0xb) xor 2) == 0 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val scope = first as ConstraintScope
                    // The hash is read before reset so the comparison after the body can tell
                    // whether composing it changed the helpers.
                    val helpersHash = scope.helpersHash
                    scope.reset()
                    val composerImpl = composer as ComposerCore
                    // This group is closed by the end call after the row's node groups. Groups
                    // must close in reverse order of opening, or the composer's slot table goes
                    // out of step.
                    composerImpl.startReplaceableGroup(-495321056)
                    val refsScope = scope.createRefs().scope as ConstraintScope
                    val labelRef = refsScope.createRef()
                    val rowRef = refsScope.createRef()
                    val emptyModifier = EmptyModifier.instance
                    // The label is placed by the fixed labelConstraints block, while the row below
                    // it gets a block built from the label's reference.
                    val labelModifier = ConstraintScope.constrainAs(emptyModifier, labelRef, RowConstraints.labelConstraints)
                    // The count is converted to a String before it becomes the format argument,
                    // unlike variant 2, which passes the Int itself.
                    val text = StringResources.stringResource(2131951789, arrayOf<Any?>(firstInt.toString()), composerImpl)
                    val style = AppTypography.secondaryStyle
                    TextKit.text(
                        text, labelModifier, AppColors.labelColor(composerImpl), 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65528
                    )
                    val rowBase = c_2.u(emptyModifier, null, 3)
                    composerImpl.startReplaceableGroup(1785153897)
                    // The constraint block is rebuilt only when labelRef changed or nothing is
                    // remembered yet, marked by ComposerMarkers.empty. Otherwise the remembered
                    // instance is reused across recompositions.
                    val refChanged = composerImpl.changed(labelRef)
                    var remembered = composerImpl.rememberedValue()
                    if (refChanged || remembered === ComposerMarkers.empty) {
                        remembered = LinkedRefBlock(labelRef, 24)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val constrainBlock = remembered as Function1<Any?, Unit>
                    composerImpl.end(false)
                    val rowModifier = ConstraintScope.constrainAs(rowBase, rowRef, constrainBlock)
                    val rowAlignment = Alignments.centerVertically
                    composerImpl.startReplaceableGroup(693286680)
                    // The row lays children out from the start and centres them vertically; the
                    // policy is set on the node below.
                    val measurePolicy = RowPolicy.rowMeasurePolicy(Arrangements.start, rowAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val factory = NodeOps.constructor
                    val materializer = LayoutModifiers.materializerOf(rowModifier)
                    // A node is created when the composer is inserting and reused otherwise.
                    // Measure policy and composition locals are then written to it in that order
                    // before the materializer runs.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeOps.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeOps.set(composerImpl, locals, NodeOps.setCompositionLocals)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    // The compound key hash is written on first insertion, or when the remembered
                    // value differs from the current hash, so an unchanged hash costs no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeGroups.applyKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    // Runs the materializer for the constrained row modifier inside the updater
                    // scope, so the modifier is applied to the node just emitted.
                    MaterializerCalls.invokeMaterializer(0, materializer, UpdaterScope(composerImpl), composerImpl, 2058660585)
                    composerImpl.startReplaceableGroup(-1672617939)
                    val caption = third as String?
                    // The caption and its spacer are only shown when there is caption text
                    if (caption != null && caption.length != 0) {
                        val captionColor = AppColors.labelColor(composerImpl)
                        // Bits 9 and up of the stored flags are shifted down and masked to 0xe to
                        // give the caption's changed flags. For example, secondInt 0x400 shifts to
                        // 2, and 2 and 0xe is 2.
                        val captionFlags = (secondInt shr 9) and 0xe
                        TextKit.text(
                            caption, null, captionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, composerImpl, captionFlags, 0, 65530
                        )
                        // The 8-unit spacer separates the caption from the arrow and is emitted
                        // only together with the caption.
                        Spacers.spacer(composerImpl, c_2.r(emptyModifier, 8))
                    }
                    composerImpl.end(false)
                    // The rotation is read from the holder on each composition and cast through
                    // Number, so any numeric type stored there works.
                    val arrowModifier = ModifierEffects.rotate(emptyModifier, ((fourth as ValueHolder).getValue() as Number).toFloat())
                    Images.image(
                        Painters.painterResource(composerImpl, 2131231025), "arrow", arrowModifier, null, null, 0.0f,
                        null, composerImpl, 56, 120
                    )
                    // Closes the row's node and the groups opened around it, before the outer
                    // replaceable group ends.
                    ComposeGroups.endNodeGroups(composerImpl, false, true, false, false)
                    composerImpl.end(false)
                    // The constraint helpers changed while composing; notify the layout
                    if (scope.helpersHash != helpersHash) {
                        (second as Function0<Unit>).invoke()
                    }
                }
                return UnitValue.instance
            }
            1 -> {
                val composer = composerObject as Composer
                // secondInt holds the changed flags for this variant because its constructor
                // stores the numeric value in firstInt. Bit 0 is forced on before
                // updateChangedFlags.
                val changed = ComposeOps.updateChangedFlags(secondInt or 1)
                val detail = fourth as String
                val onClick = second as Function0<Unit>
                // Arguments go back to labelRow in the order its constructor received them: text,
                // label, value, detail, click handler.
                LabelRows.labelRow(third as String, first as String, firstInt, detail, onClick, composer, changed)
                return UnitValue.instance
            }
            2 -> {
                val composer = composerObject as Composer
                // Same skip test as variant 0: bit 1 set and bits 0 and 3 clear.
                if ((((flags as Number).toInt() and 0xb) xor 2) == 0 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val scope = first as ConstraintScope
                    val helpersHash = scope.helpersHash
                    scope.reset()
                    val composerImpl = composer as ComposerCore
                    composerImpl.startReplaceableGroup(-2115362163)
                    val refsScope = scope.createRefs().scope as ConstraintScope
                    val titleRef = refsScope.createRef()
                    val cardRef = refsScope.createRef()
                    val emptyModifier = EmptyModifier.instance
                    composerImpl.startReplaceableGroup(-899519653)
                    // The title's constraint block depends on cardRef, so it is remembered keyed
                    // on cardRef and rebuilt only when that reference changes or nothing is stored
                    // yet.
                    val refChanged = composerImpl.changed(cardRef)
                    var remembered = composerImpl.rememberedValue()
                    if (refChanged || remembered === ComposerMarkers.empty) {
                        remembered = RefConstraintBlock(cardRef, 19)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val constrainBlock = remembered as Function1<Any?, Unit>
                    composerImpl.end(false)
                    val titleModifier = ConstraintScope.constrainAs(emptyModifier, titleRef, constrainBlock)
                    // firstInt is passed as the format argument without conversion.
                    val title = StringResources.stringResource(2131952737, arrayOf<Any?>(firstInt), composerImpl)
                    val style = AppTypography.primaryStyle
                    TextKit.text(
                        title, titleModifier, AppColors.contentColor(0.0f, composerImpl, 1), 0L, null, null, null, 0L,
                        null, TextAlignment(5), 0L, 0, false, 1, 0, null, style, composerImpl, 0, 3072, 56824
                    )
                    val cardBase = c_2.t(emptyModifier)
                    // The offer may be null; it controls the card's alpha below and is handed
                    // unchanged to the card content.
                    val offer = third as OfferItem?
                    // The card stays in the layout but is invisible while there is no offer
                    val cardModifier = ConstraintScope.constrainAs(
                        AlphaModifiers.alpha(cardBase, if (offer == null) 0.0f else 1.0f),
                        cardRef,
                        OfferConstraints.fillConstraints
                    )
                    val colors = CardKit.cardColors(AppColors.surfaceColor(composerImpl), 0L, composerImpl, 0, 14)
                    val shape = Shapes.rounded(12)
                    val border = Borders.stroke(1, AppColors.outlineColor(composerImpl))
                    // The card content is remembered under a fixed key, wrapping the current
                    // offer, and passed as the card's content lambda.
                    val content = ComposableBlocks.remember(composerImpl, -998565652, OfferCardContent(offer, 25))
                    // As in variant 0, bits from position 9 of secondInt are masked to 0xe, then
                    // 0x6000000 is added. For example, secondInt 0x400 gives 2, so cardFlags is
                    // 0x6000002.
                    val cardFlags = ((secondInt shr 9) and 0xe) or 0x6000000
                    // The handler in fourth receives the card's clicks; clicks are not disabled
                    // when the offer is null and the card is transparent.
                    CardKit.clickableCard(
                        fourth as ClickHandler, cardModifier, false, shape, colors, null, border, null, content,
                        composerImpl, cardFlags, 164
                    )
                    composerImpl.end(false)
                    // The constraint helpers changed while composing; notify the layout
                    if (scope.helpersHash != helpersHash) {
                        (second as Function0<Unit>).invoke()
                    }
                }
                return UnitValue.instance
            }
            3 -> {
                val composer = composerObject as Composer
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                // No secondary constructor sets variant 3, so a primary-constructor caller must
                // put the state in first, defaults in second, colors in third, content in fourth,
                // changed in firstInt and the default mask in secondInt.
                val defaults = second as ComponentDefaults
                val defaultFlags = secondInt
                PanelViews.panel(
                    first as ComponentState, third as ComponentColors, defaults,
                    fourth as Function2<Any?, Any?, Unit>, composer, changed, defaultFlags
                )
                return UnitValue.instance
            }
            4 -> {
                val composer = composerObject as Composer
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val content = fourth
                val source = second as ContentSource
                val defaultFlags = secondInt
                BlockViews.block(
                    first as Modifier, source, third as ContentStyle,
                    content as Function3<Any?, Any?, Any?, Unit>, composer, changed, defaultFlags
                )
                return UnitValue.instance
            }
            5 -> {
                val composer = composerObject as Composer
                // Variant 5 is reachable only through the primary constructor: container state in
                // first, defaults in second, colors in third and a ComposableBlock in fourth.
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val content = fourth as ComposableBlock
                val defaults = second as ContainerDefaults
                val defaultFlags = secondInt
                CardKit.container(
                    first as ContainerState, defaults, third as ContainerColors, content, composer, changed, defaultFlags
                )
                return UnitValue.instance
            }
            6 -> {
                val composer = composerObject as Composer
                // Variant 6 likewise needs the primary constructor: positioner in first, dismiss
                // callback in second, settings in third and the content block in fourth.
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val content = fourth as ComposableBlock
                val onDismiss = second as Function0<Unit>
                val defaultFlags = secondInt
                Popups.popup(
                    first as PopupPositioner, onDismiss, third as PopupSettings, content, composer, changed, defaultFlags
                )
                return UnitValue.instance
            }
            7 -> {
                val composer = composerObject as Composer
                // Variant 7 takes the modifier from first, state from second, handler from third
                // and style from fourth, and passes secondInt straight through as the default
                // mask.
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val state = second as SectionState
                val handler = third as SectionHandler
                SectionViews.section(first as Modifier, state, handler, fourth as ContentStyle, composer, changed, secondInt)
                return UnitValue.instance
            }
            8 -> {
                val composer = composerObject as Composer
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val onClick = fourth
                val onSelect = third
                // onSelect is read from third and onClick from fourth, matching the variant 8
                // constructor.
                ListViews.list(
                    first as Modifier, second as ListModel, onSelect as Function1<Any?, Unit>,
                    onClick as Function0<Unit>, composer, changed, secondInt
                )
                return UnitValue.instance
            }
            9 -> {
                val composer = composerObject as Composer
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val model = third as OptionModel
                val defaultFlags = secondInt
                OptionRow.render(
                    first as Modifier, model, fourth as Function1<Any?, Unit>, second as Function0<Unit>,
                    composer, changed, defaultFlags
                )
                return UnitValue.instance
            }
            else -> {
                val composer = composerObject as Composer
                val changed = ComposeOps.updateChangedFlags(firstInt or 1)
                val title = third as String
                val defaultFlags = secondInt
                HeaderViews.header(
                    first as Modifier, title, second as Function3<Any?, Any?, Any?, Unit>,
                    fourth as Function3<Any?, Any?, Any?, Unit>, composer, changed, defaultFlags
                )
                return UnitValue.instance
            }
        }
    }
}
