/*
 * Builds one row of a constraint layout from the shared scope: a leading toggle, a rotated bar, a
 * 16 dp spacer, a spanning bar and a trailing toggle. invoke takes the Composer and a change
 * bitmask, and it skips the body when the bitmask shows no change and the composer is skipping.
 * Each constraint block that depends on other references is remembered and is rebuilt only when
 * one of those references changes. The scope is reset before the references are created, and
 * onChanged runs at the end if the helpers hash differs from its starting value.
 */
package app.filter.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose2.ConstraintBlock
import app.ui.compose2.PaToggle
import common.SpanConstraintBlock
import indicator.Indicators

/**
 * changedFlags carries the caller's change bits, and slices of it are shifted into each child's
 * bitmask; strokeWidth is shared by both toggles, trackWidth sizes the rotated bar and height
 * sizes the spanning bar.
 */
class SelectionCardContent(
    private val scope: ConstraintLayoutScope,
    private val onChanged: Function0<Unit>,
    private val strokeWidth: Long,
    private val onLeadingClick: Function0<Unit>,
    private val changedFlags: Int,
    private val trackWidth: Float,
    private val modifier: Modifier,
    private val height: Float,
    private val onTap: Function0<Unit>
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        // (bits and 0xb) xor 2 is zero only when the masked value is exactly 2; for example, a
        // bitmask of 2 skips while the composer is skipping, but 3 recomposes.
        if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else with(scope) {
            // The hash is read before reset so that the end of the block can tell whether this
            // composition changed the helpers.
            val prevCount = helpersHashCode
            reset()
            composer.startReplaceableGroup(-2100047279)
            // The references are destructured in creation order: first is the leading toggle,
            // second the trailing toggle, third and fourth the bars, and fifth the spacer.
            val (first, second, third, fourth, fifth) = createRefs()
            val iconModifier = Modifier.constrainAs(first, ConstraintAnchorLambda.centerTo)
            val fraction = 0f
            // The bitmask shifts changedFlags left by 12, keeps the bits under 0x1c00000 and then
            // ORs in 0x30; for example, changedFlags 0x1000 gives 0x1000030.
            PaToggle.drawToggle(
                iconModifier,
                fraction,
                2131231031,
                strokeWidth,
                0L,
                null,
                false,
                onLeadingClick,
                composer,
                ((changedFlags shl 12) and 0x1c00000) or 0x30,
                112
            )
            val modifier1 = Modifier.rotate(180.0f)
            composer.startReplaceableGroup(-1453197783)
            // This block reads first and fifth, so it is rebuilt when either reference changes or
            // when nothing is stored yet.
            val changed1 = composer.changed(first) or composer.changed(fifth)
            var lambda = composer.rememberedValue()
            if (changed1 || lambda == Composer.Empty) {
                lambda = ConstraintBlock(first, fifth, 18)
                composer.updateRememberedValue(lambda)
            }
            val thirdBlock = lambda as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            // The change bits are changedFlags shifted right by 3 and masked with 0xe; for
            // example, 0x10 gives 2.
            Indicators.bar(
                modifier1.constrainAs(third, thirdBlock),
                0L,
                trackWidth,
                0L,
                composer,
                0,
                (changedFlags shr 3) and 0xe
            )
            // Uses the modifier field rather than a fresh Modifier, so the caller's modifier
            // applies only to the spacer.
            val spacerModifier = this@SelectionCardContent.modifier.width(16.dp)
            composer.startReplaceableGroup(-1453187233)
            val changed2 = composer.changed(first) or composer.changed(second)
            var spacerLambda = composer.rememberedValue()
            if (changed2 || spacerLambda == Composer.Empty) {
                spacerLambda = ConstraintBlock(first, second, 19)
                composer.updateRememberedValue(spacerLambda)
            }
            val spacerBlock = spacerLambda as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            Spacer(spacerModifier.constrainAs(fifth, spacerBlock), composer, 0)
            composer.startReplaceableGroup(-1453180055)
            // The spanning block reads fifth, first and second, so a change to any of the three
            // rebuilds it.
            val changed3 = composer.changed(fifth) or composer.changed(first) or composer.changed(second)
            var fourthLambda = composer.rememberedValue()
            if (changed3 || fourthLambda == Composer.Empty) {
                fourthLambda = SpanConstraintBlock(fifth, first, second, 2)
                composer.updateRememberedValue(fourthLambda)
            }
            val fourthBlock = fourthLambda as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()
            // The change bits are (changedFlags shr 6) and 0xe; for example, 0x80 gives 2.
            Indicators.bar(
                Modifier.constrainAs(fourth, fourthBlock),
                0L,
                height,
                0L,
                composer,
                0,
                (changedFlags shr 6) and 0xe
            )
            // A shift of 9 instead of 12 reads a different slice of changedFlags; for example,
            // 0x8000 gives 0x1000030.
            PaToggle.drawToggle(
                Modifier.constrainAs(second, ConstraintAnchorLambda.trailing),
                fraction,
                2131231056,
                strokeWidth,
                0L,
                null,
                false,
                onTap,
                composer,
                ((changedFlags shl 9) and 0x1c00000) or 0x30,
                112
            )
            // Closes the group opened right after reset and must pair with that start.
            composer.endReplaceableGroup()
            // Helpers changed during composition: request a new measure pass
            if (helpersHashCode != prevCount) {
                onChanged()
            }
        }
        return Unit
    }
}
