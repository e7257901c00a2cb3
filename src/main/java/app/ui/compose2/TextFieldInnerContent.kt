/*
 * Decorates a text field around the inner text field composable it receives. It draws a full-width
 * rounded box with a themed background, half transparent when disabled. Inside is a
 * ConstraintLayout whose content is a DecoratedFieldContent in its constraint layout variant. The
 * stored vertical padding, leading content, label, supporting text and trailing content pass
 * straight through, along with innerTextField and the computed dirty flags. The remembered
 * Measurer, scope and remeasure flag persist across passes and feed
 * rememberConstraintLayoutMeasurePolicy, whose helpers-changed callback DecoratedFieldContent
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import a0.compositeKeyHash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

/**
 * Each stored argument is fixed at construction; only innerTextField and the flags vary per call.
 */
@Suppress("UNCHECKED_CAST")
class TextFieldInnerContent(private val enabled: Boolean, private val verticalPadding: Float, private val leadingContent: Function4<BoxScope, Dp, Composer, Int, Unit>, private val label: String, private val supportingText: String, private val trailingContent: Function4<ColumnScope, Dp, Composer, Int, Unit>) :
    Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // If the caller gave no bits for innerTextField (mask 0xe is zero), the composer compares
        // it with the last call: 4 when different, 2 when the same.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(innerTextField)) 4 else 2)
        } else {
            changed
        }
        // For example, changed 0 with a new innerTextField gives dirty 4, whose masked value is 0,
        // not 18, so the body runs; skipping needs the masked value to be exactly 18 and the
        // composer to allow it.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // clip comes before background so the fill follows the rounded corners, which
            // RoundedCornerShape(12) sets to 12 percent of the size; alpha 0.5 dims the whole box
            // when disabled.
            val modifier = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f))
                .clip(RoundedCornerShape(12))
                .background(fieldBackgroundColor(composer), RectangleShape)
                .alpha(if (enabled) 1.0f else 0.5f)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val skippableContent = materializerOf(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setHash)
            }
            skippableContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val widthModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
            // verticalPadding is used twice: in the layout modifier below, and as the height
            // DecoratedFieldContent gives its children and uses for its compact-or-tall choice.
            val verticalPadding = this.verticalPadding
            val layoutModifier = androidx.compose.foundation.layout.c_2.b(widthModifier, 0.0f, verticalPadding, 1)

            // constraint layout state
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            var measurer = composer.rememberedValue()
            if (measurer == Composer.Empty) {
                measurer = Measurer(composer.consume(LocalDensity))
                composer.updateRememberedValue(measurer)
            }
            composer.endReplaceableGroup()
            val layoutMeasurer = measurer as Measurer
            composer.startReplaceableGroup(-3687241)
            var constraintScope = composer.rememberedValue()
            if (constraintScope == Composer.Empty) {
                constraintScope = ConstraintLayoutScope()
                composer.updateRememberedValue(constraintScope)
            }
            composer.endReplaceableGroup()
            val layoutScope = constraintScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequester = composer.rememberedValue()
            if (remeasureRequester == Composer.Empty) {
                remeasureRequester = mutableStateOf(false, structuralEqualityPolicy())
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            // Returns the measure policy and the callback that DecoratedFieldContent runs when its
            // helpers hash changes.
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                layoutScope,
                remeasureRequester as MutableState<Boolean>,
                layoutMeasurer,
                composer
            )
            // The semantics entry exposes the Measurer as design info without merging descendants;
            // the content is wrapped with composableLambda under a fixed key with tracking on.
            MultiMeasureLayout(
                layoutModifier.semantics(false) { designInfoProvider = layoutMeasurer },
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    DecoratedFieldContent(layoutScope, onHelpersChanged, verticalPadding, leadingContent, label, supportingText, innerTextField, dirty, trailingContent)
                ),
                measurePolicy,
                composer,
                48
            )
            // The closing calls run in reverse order of the openings: the constraint layout group,
            // the box content group, the node, then the two outer box groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
