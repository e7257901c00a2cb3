/*
 * Draws a full-width box that centers a BaseButton styled from the given ButtonStyle and
 * PaymentButtonColors. The button fills the width, takes its minimum height from a dimension
 * resource, and has rounded corners, a border and backgroundColor as its fill. Its content is a
 * ButtonLabelContent built from text, labelStyle, labelFlag and onLabelClick, so the label has its
 * own click action separate from the button's onClick.
 */
package payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import buttons.BaseButton
import labels.ButtonLabelContent
import resources.dimensionDp

class SelectableItemContent(
    private val onClick: Function0<Unit>,
    private val enabled: Boolean,
    private val style: ButtonStyle,
    private val colors: PaymentButtonColors,
    private val backgroundColor: Long,
    private val text: String,
    private val labelStyle: LabelStyle,
    private val labelFlag: Boolean,
    private val onLabelClick: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Nothing is emitted when the masked changed bits equal 2 and the composer is skipping;
        // the group is skipped instead.
        if ((changed and 11) != 2 || !composer.skipping) {
            val boxModifier = Modifier.fillMaxWidth(1.0f)
            val alignment = Alignment.Center
            // Centered box around the button
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(boxModifier)
            composer.startReusableNode()
            // The Box layout node is created on first insertion and reused on later
            // recompositions.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only when inserting or when it has changed since
            // the last composition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val buttonModifier = Modifier
                .fillMaxWidth(1.0f)
                .defaultMinSize(minHeight = dimensionDp(composer, 2131166188))
            // Corner radius and border width both come from style, while the border color comes
            // from colors.
            val shape = RoundedCornerShape(style.cornerRadius)
            val borderColor = colors.borderColor
            val border = BorderStroke(style.borderWidth, borderColor)
            // backgroundColor fills both the background and disabled background positions of
            // Material's buttonColors, so the fill is the same whether or not the button is
            // enabled.
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor,
                0L,
                backgroundColor,
                0L,
                composer,
                0,
                10,
            )
            val content = composableLambda(
                composer,
                -775915190,
                true,
                ButtonLabelContent(4, onLabelClick, text, labelStyle, labelFlag),
            )
            BaseButton(
                onClick,
                buttonModifier,
                enabled,
                shape,
                border,
                buttonColors,
                null,
                content,
                composer,
                805306368,
                280,
            )
            // The inner group, the node and the two outer groups are closed in reverse order of
            // opening, which keeps the composer's group stack balanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
