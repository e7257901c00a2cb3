/*
 * Supplies the decoration box content for a text field: a full-width row that holds a placeholder
 * only while the text is empty, followed by the field's own inner text field. The composer is
 * driven directly, so each group or node start must be matched by its end in reverse order. The
 * inner field is invoked after the row closes, so it is the row's sibling and not its child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package business.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.ui.compose2.AppColors
import kotlin.jvm.internal.Lambda
import textfield.Placeholder

/**
 * maxLines caps the placeholder's lines and enabled picks its colour; text decides whether the
 * placeholder appears at all.
 */
class InnerTextFieldLambda(
    val text: String,
    val textStyle: TextStyle,
    val maxLines: Int,
    val enabled: Boolean
) : Lambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        // Bits 1–3 of changed describe innerTextField; when they are all zero the instance is
        // compared here, giving 4 if it differs from the last call and 2 if it is the same.
        var changedFlags = changed
        if (changedFlags and 0x0e == 0) {
            changedFlags = changedFlags or (if (composer.changedInstance(innerTextField)) 4 else 2)
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping; for example
        // changed = 0 with the same innerTextField gives 2, and 2 and 0x5b is 2, not 18, so the
        // body still runs.
        if (changedFlags and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row that shows the placeholder while the text is empty
            val modifier = Modifier.fillMaxWidth(1f)
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(modifier)
            composer.startReusableNode()
            // A node is created on first composition and reused afterwards, so the setters below
            // act on whichever node is current.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered and applied to the node only when the node is new or the
            // hash differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1689373233)
            // Empty text shows the placeholder in the accent colour when enabled and in the hint
            // colour otherwise.
            if (text.isEmpty()) {
                composer.startReplaceableGroup(1689379594)
                val color = if (enabled) {
                    AppColors.accent
                } else {
                    Color(AppColors.textHint(0f, composer, 1).toULong())
                }
                composer.endReplaceableGroup()
                Placeholder(null, textStyle, maxLines, color, composer, 0, 1)
            }
            // These calls close, innermost first, the groups and node opened above; the order must
            // mirror the starts for the composer to stay in step.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Only innerTextField's own bits (0x0e) are forwarded, so the field is told just
            // whether its instance changed.
            innerTextField.invoke(composer, changedFlags and 0x0e)
        }
    }
}
