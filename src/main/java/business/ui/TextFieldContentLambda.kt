/*
 * Lays out one row of a text field inside a ConstraintLayout scope: a leading icon box, the text
 * area and a trailing icon, each tied to one of three refs. When enabled, the text area is an
 * editable BasicTextField decorated by InnerTextFieldLambda; when disabled, it is a Placeholder
 * for empty text or a Text otherwise. Colours switch to the accent colour when useOutlinedField is
 * set. The scope is reset before the refs are created, and its helpers hash is compared at the
 * end, so onHelpersChanged runs only when the hash after composing differs from the one read
 * before the reset.
 */
package business.ui

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily
import app.ui.compose2.RefsConstrainLambda
import kotlin.jvm.internal.Lambda
import resources.loadPainter
import textfield.Placeholder
import theme.currentTheme

/**
 * f1 and f2 are the enclosing call's flag words; f2 also serves as the line limit handed to the
 * decoration box and the placeholder.
 */
class TextFieldContentLambda(
    val state: ConstraintLayoutScope,
    val onHelpersChanged: Function0<Unit>,
    val leadingIconId: Int?,
    val useOutlinedField: Boolean,
    val enabled: Boolean,
    val keyboardType: KeyboardType,
    val text: String,
    val onValueChange: Function1<String, Unit>,
    val visualTransformation: VisualTransformation,
    val f1: Int,
    val f2: Int,
    val focusRequester: FocusRequester?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bits 0, 1 and 3 of p2 are checked; the body is skipped only when they equal 2 and the
        // composer allows skipping, so p2 = 2 skips while p2 = 3 does not.
        if (p2 and 0xb == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val scope = this.state
            // The helpers hash is read before reset so the final comparison can tell whether this
            // pass changed the constraints.
            val helpersHash = scope.helpersHashCode
            scope.reset()
            p1.startReplaceableGroup(-1869206946)
            // Three refs are created in order: start anchors the leading icon box, end the text
            // area and top the trailing icon.
            val (start, top, end) = scope.createRefs()

            // Leading icon using leadingIconId
            val iconId = leadingIconId
            // The box keeps a 40 dp slot when an icon id is given and collapses to 0 dp otherwise,
            // so the start ref exists either way.
            val boxModifier = with(scope) { Modifier.constrainAs(start, ConstrainedRefs.leadingIcon) }
                .width((if (iconId == null) 0 else 40).dp)
            p1.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, p1)
            p1.startReplaceableGroup(-1323940314)
            val compositeKeyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(boxModifier)
            p1.startReusableNode()
            // The box node is created on first composition and reused afterwards; the key hash
            // below is applied only when new or changed.
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                p1.updateRememberedValue(compositeKeyHash)
                p1.apply(compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.invoke(SkippableUpdater(p1), p1, 0)
            p1.startReplaceableGroup(2058660585)
            p1.startReplaceableGroup(-1812268528)
            // The icon is loaded and drawn only for a non-null id; its tint is the accent colour
            // for an outlined field and the primary text colour otherwise.
            if (iconId != null) {
                val leadingIcon = loadPainter(p1, iconId)
                p1.startReplaceableGroup(-1812262484)
                val tint = if (useOutlinedField) {
                    AppColors.accent
                } else {
                    AppColors.textPrimary(p1)
                }
                p1.endReplaceableGroup()
                Icon(leadingIcon, "ic_leading", null, tint, p1, 56, 4)
            }
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()
            p1.endNode()
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()

            // One style, 16 sp text on 24 sp lines, is shared by the editable field, its
            // decoration, the placeholder and the read-only text.
            val fontSize = 16.sp
            val lineHeight = 24.sp
            val fontFamily = PaFontFamily
            val fontWeight = FontWeight.Normal
            p1.startReplaceableGroup(-753008307)
            val textColor = if (useOutlinedField) {
                AppColors.accent
            } else {
                AppColors.textPrimary(p1)
            }
            p1.endReplaceableGroup()
            val b1 = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                lineHeight = lineHeight
            )

            // Constraints of the text depend on the leading and trailing icon references
            p1.startReplaceableGroup(-753004043)
            // The constraint block is rebuilt only when the start or top ref changed or nothing is
            // remembered yet; otherwise the same instance is reused, so the text's modifier keeps
            // the same constraint object.
            val invalid = p1.changed(start) or p1.changed(top)
            var remembered = p1.rememberedValue()
            if (invalid || remembered == Composer.Empty) {
                remembered = RefsConstrainLambda(start, top, 3)
                p1.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val textConstraints = remembered as ConstrainScope.() -> Unit
            p1.endReplaceableGroup()
            val constrained = with(scope) { Modifier.constrainAs(end, textConstraints) }
            val focusRequester = this.focusRequester
            // A focus requester, when given, is attached after the constraint so whoever holds it
            // can move focus to the text area.
            val a_1 = if (focusRequester != null) {
                constrained.focusRequester(focusRequester)
            } else {
                constrained
            }
            // Enabled selects the editable field; a disabled field shows static content and takes
            // no input.
            if (enabled) {
                p1.startReplaceableGroup(-1867770531)
                // The keyboard uses the caller's type and offers a Done action.
                val keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done)
                val decorationBox = composableLambda(
                    p1,
                    -1978484219,
                    true,
                    InnerTextFieldLambda(text, b1, f2, useOutlinedField)
                )
                // Flags are repacked from f1: bits 4–6 move to bits 1–3 and bits 28–30 to bits 4–6
                // of the first word, and bits 19–21 to bits 4–6 of the second; for example f1 =
                // 0x20 gives a first word of 0x30000004.
                BasicTextField(
                    text,
                    onValueChange,
                    a_1,
                    false,
                    false,
                    b1,
                    keyboardOptions,
                    null,
                    false,
                    1,
                    0,
                    visualTransformation,
                    null,
                    null,
                    null,
                    decorationBox,
                    p1,
                    f1 shr 3 and 0xe or 0x30000000 or (f1 shr 24 and 0x70),
                    f1 shr 15 and 0x70 or 0x30000,
                    30104
                )
                p1.endReplaceableGroup()
            } else {
                p1.startReplaceableGroup(-1866697249)
                // Empty disabled text shows the placeholder, in the accent colour when outlined
                // and the hint colour otherwise.
                if (text.isEmpty()) {
                    p1.startReplaceableGroup(-1866674495)
                    p1.startReplaceableGroup(-752946388)
                    val color = if (useOutlinedField) {
                        AppColors.accent
                    } else {
                        AppColors.textHint(0f, p1, 1)
                    }
                    p1.endReplaceableGroup()
                    // f1 bits 16–18 are shifted into bits 7–9 of the placeholder's flags.
                    Placeholder(a_1, b1, f2, color, p1, f1 shr 9 and 0x380, 0)
                    p1.endReplaceableGroup()
                } else {
                    p1.startReplaceableGroup(-1866414064)
                    p1.startReplaceableGroup(-752935507)
                    // Non-empty disabled text is shown as plain Text in the accent colour or the
                    // primary text colour.
                    val color = if (useOutlinedField) {
                        AppColors.accent
                    } else {
                        AppColors.textPrimary(p1)
                    }
                    p1.endReplaceableGroup()
                    // Only f1 bits 4–6 are forwarded, shifted down to bits 1–3.
                    Text(
                        text,
                        a_1,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        b1,
                        p1,
                        f1 shr 3 and 0xe,
                        3120,
                        55288
                    )
                    p1.endReplaceableGroup()
                }
                p1.endReplaceableGroup()
            }

            // The trailing icon uses the selected drawable and is tied to the top ref in both
            // enabled and disabled modes.
            val trailingModifier = with(scope) { Modifier.constrainAs(top, ConstrainedRefs.trailingIcon) }
            val trailingIcon = loadPainter(p1, R.drawable.selected)
            p1.startReplaceableGroup(-752921108)
            val tint: Color
            // The tint is the accent colour for an outlined field and the secondary icon colour
            // otherwise.
            if (useOutlinedField) {
                tint = AppColors.accent
            } else {
                p1.startReplaceableGroup(1231349495)
                currentTheme(p1)
                p1.endReplaceableGroup()
                tint = AppColors.iconSecondary
            }
            p1.endReplaceableGroup()
            Icon(trailingIcon, "trailing-icon", trailingModifier, tint, p1, 56, 0)
            // Closes the group opened just before the refs were created.
            p1.endReplaceableGroup()
            // A changed helpers hash means this pass altered the constraint set, so the owner is
            // told through onHelpersChanged.
            if (scope.helpersHashCode != helpersHash) {
                this.onHelpersChanged.invoke()
            }
        }
    }
}
