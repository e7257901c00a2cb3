/*
 * Packs eight small composable bodies into one three-argument function: p1 is an input used only
 * by kind 4, p2 the Composer and p3 the changed flags as a Number. Each instance captures one
 * state object and an expanded flag, and invoke casts state to the type its kind needs. Kinds 3
 * and 6 spell out a box layout inline: they open groups, create or reuse a node, push the measure
 * policy, locals and key hash, emit content, then close with endGroups. Every group start must
 * stay paired with its end. Kind 4 returns a Modifier; every other kind returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.CardContent
import cards.CardPlaceholders
import colors.ColorValues
import common.ScreenInfo
import common.SwitchableContent
import composable.ComposableLambdas
import composition.ContentEmitter
import details.DetailsHeader
import details.DetailsSections
import effects.ColorHolder
import effects.EffectLocals
import effects.IndicatorDrawer
import elements.LabelBlocks
import elements.Spacers
import graphics.GroupHelpers
import indicator.IndicatorState
import items.ItemModel
import kotlin.jvm.internal.Lambda
import layout.BoxPolicies
import listing.ListingState
import material.IconButtons
import measure.Materializers
import modifiers.PlacementModifiers
import node.NodeOps
import position.Placement
import runtime.ComposerUtils
import runtime.NodeUpdater
import runtime.RuntimeComposer
import runtime.SlotDefaults
import summary.SummaryModel
import transitions.Transitions
import uicore.Alignments
import uicore.EmptyModifier
import widgets.ActionButtons
import widgets.TextLabels
import widgets.WidgetColors
import widgets.WidgetLocals

class BarContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch. Kinds 0 to 6 have their own, and any other value, including the 7 set by
     * the Function0 constructor, takes the final action-button branch, whose content is remembered
     * from SwitchableContent(4, expanded).
     */
    val kind: Int
    val state: Any?
    val expanded: Boolean

    /**
     * The first and third constructors differ only in parameter order; both take kind from the
     * caller unchecked.
     */
    constructor(state: Any?, expanded: Boolean, kind: Int) : super(3) {
        this.kind = kind
        this.state = state
        this.expanded = expanded
    }

    constructor(state: Function0<*>, expanded: Boolean) : super(3) {
        kind = 7
        this.state = state
        this.expanded = expanded
    }

    constructor(expanded: Boolean, state: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.expanded = expanded
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Kind 4 builds a modifier and is never skipped.
        if (kind != 4 && (changed and 0x51) == 16 && (composer as RuntimeComposer).isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            // state is the click action, and expanded goes in the third argument position.
            0 -> IconButtons.iconButton(state as Function0<Unit>, null, expanded, null, null, BarIcons.actionIcon, composer, 0x30000, 26)
            1 -> {
                // Spreads the header's fields into the section call in a fixed order, with
                // expanded after distance.
                val fab = state as DetailsHeader
                DetailsSections.headerSection(
                    fab.title,
                    fab.image,
                    fab.subtitle,
                    fab.description,
                    fab.rating,
                    fab.address,
                    fab.distance,
                    expanded,
                    composer,
                    0
                )
            }
            2 -> DetailsSections.summarySection(state as SummaryModel, expanded, composer, 0)
            3 -> {
                val box = androidx.compose.foundation.layout.c_2.c
                val alignment = Alignments.center
                val composer2 = composer as RuntimeComposer
                // Inlined box layout around the two animated children.
                composer2.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.rememberPolicy(alignment, false, composer2)
                composer2.startReplaceableGroup(-1323940314)
                // Despite its name, density holds the compound key hash; it is pushed to the node
                // only when inserting or when it differs from the remembered value.
                val density = composer2.compoundKeyHash
                val layoutDirection = composer2.currentLocalMap()
                val factory = NodeOps.factory
                val measured = Materializers.materializerOf(box)
                composer2.startReusableNode()
                if (composer2.inserting) composer2.createNode(factory) else composer2.useNode()
                ComposerUtils.updateNode(composer2, measurePolicy, NodeOps.setMeasurePolicy)
                ComposerUtils.updateNode(composer2, layoutDirection, NodeOps.setLocalMap)
                val setDensity = NodeOps.setKeyHash
                if (composer2.inserting || composer2.rememberedValue() != density) {
                    GroupHelpers.updateKeyHash(density, composer2, density, setDensity)
                }
                ContentEmitter.emitContent(0, measured, NodeUpdater(composer2), composer2, 2058660585)
                // The two calls below receive opposite booleans: !expanded with the item card
                // content and expanded with the placeholder, so exactly one of them gets true.
                val visible = !expanded
                val dismiss = state as ItemModel
                androidx.compose.animation.a_2.d(
                    visible, null,
                    Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3), null,
                    ComposableLambdas.rememberContent(composer2, 542066336, CardContent(dismiss, 0)),
                    composer2, 200064, 18,
                )
                androidx.compose.animation.a_2.d(
                    expanded, null,
                    Transitions.enterTransition(null, 3), Transitions.exitTransition(null, 3), null,
                    CardPlaceholders.placeholder,
                    composer2, 200064, 18,
                )
                GroupHelpers.endGroups(composer2, false, true, false, false)
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer2 = composer as RuntimeComposer
                composer2.startReplaceableGroup(-196777734)
                // The colour read from the local, the IndicatorState instance and expanded are the
                // three keys of the remembered drawer.
                val density = (composer2.consume(EffectLocals.localColor) as ColorHolder).value
                composer2.startReplaceableGroup(442417347)
                val colorChanged = composer2.changedLong(density)
                val scope = state as IndicatorState
                val scopeChanged = colorChanged or composer2.changedInstance(scope)
                val pages = expanded
                val anyChanged = scopeChanged or composer2.changedFlag(pages)
                var groupingState = composer2.rememberedValue()
                // A new IndicatorDrawer is built only when one of the three keys changed or the
                // slot still holds the empty marker. Otherwise the remembered instance is reused
                // across recompositions.
                if (anyChanged || groupingState === SlotDefaults.empty) {
                    groupingState = IndicatorDrawer(density, scope, pages)
                    composer2.updateRememberedValue(groupingState)
                }
                val lambda = groupingState as Function1<Any?, Unit>
                composer2.endGroup(false)
                val modifier2 = androidx.compose.ui.draw.a_2.b(modifier, lambda)
                composer2.endGroup(false)
                // Only this branch returns a value other than Unit. A skip would have handed back
                // Unit where the caller expects a Modifier.
                return modifier2
            }
            5 -> {
                val composer2 = composer as RuntimeComposer
                // Wraps the conditional colour lookup in its own group, closed before the text
                // call. A true expanded selects the theme's primary colour, and false selects the
                // fallback.
                composer2.startReplaceableGroup(1259822113)
                val color = if (expanded) {
                    (composer2.consume(WidgetLocals.colors) as WidgetColors).primary()
                } else {
                    ColorValues.fallback
                }
                composer2.endGroup(false)
                TextLabels.text(
                    state as String,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    0,
                    0,
                    131066
                )
            }
            6 -> {
                val composer2 = composer as RuntimeComposer
                composer2.startReplaceableGroup(-1365526407)
                // Adds a 12-unit spacer above the box only when expanded.
                if (expanded) Spacers.verticalSpace(12, composer2, 6)
                composer2.endGroup(false)
                val fade = 16f
                val title = (state as ListingState).section
                val modifier = PlacementModifiers.placed(
                    androidx.compose.foundation.layout.a_2.m(EmptyModifier.instance, fade, 0f, 2),
                    when {
                        title.items.isNotEmpty() -> if (expanded) Placement.Top else Placement.Center
                        else -> if (expanded) Placement.Occupy else Placement.Bottom
                    },
                    ScreenInfo.current(composer2),
                )
                // Aligns the box content to the top start, unlike the centred box in kind 3.
                val box = Alignments.topStart
                // Inlined box layout around the label block.
                composer2.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.rememberPolicy(box, false, composer2)
                composer2.startReplaceableGroup(-1323940314)
                val density = composer2.compoundKeyHash
                val layoutDirection = composer2.currentLocalMap()
                val factory = NodeOps.factory
                val measured = Materializers.materializerOf(modifier)
                composer2.startReusableNode()
                if (composer2.inserting) composer2.createNode(factory) else composer2.useNode()
                ComposerUtils.updateNode(composer2, measurePolicy, NodeOps.setMeasurePolicy)
                ComposerUtils.updateNode(composer2, layoutDirection, NodeOps.setLocalMap)
                val setDensity = NodeOps.setKeyHash
                if (composer2.inserting || composer2.rememberedValue() != density) {
                    GroupHelpers.updateKeyHash(density, composer2, density, setDensity)
                }
                ContentEmitter.emitContent(0, measured, NodeUpdater(composer2), composer2, 2058660585)
                // The 16f fade value is passed again here as the label block's second argument.
                LabelBlocks.labelBlock(
                    null,
                    fade,
                    10,
                    title.label,
                    null,
                    composer2,
                    432,
                    17,
                )
                GroupHelpers.endGroups(composer2, false, true, false, false)
            }
            else -> ActionButtons.actionButton(
                state as Function0<Unit>,
                null,
                false,
                null,
                ComposableLambdas.rememberContent(composer, 782248533, SwitchableContent(4, expanded)),
                composer, 24576, 14,
            )
        }
        return Unit
    }
}
