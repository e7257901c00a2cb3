/*
 * Uses one function class to re-run any of several composables, choosing the target by kind and
 * holding its arguments in generic slots. Each secondary constructor fixes kind and maps its
 * parameters onto the slots objArg0 to objArg3, flag, intArg and intArg2. invoke then casts the
 * slots back in the order that constructor used and passes the Composer from p1. Most branches
 * make a single forwarding call. Kind 5 lays out option texts and an arrow icon inside a
 * ConstraintLayoutScope, then runs a callback if the scope's helpers changed during that pass.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image2.ImageRepository
import app.input.OptionItem
import app.menu3.MenuDetailsScreenEvents
import app.menu3.MenuDetailsScreenState
import app.nutrition.NutritionMainScreenEvents
import app.payment.ChoiceRowTexts
import app.payment.iconPainter
import app.ui.support.ButtonControl
import app.ui3.ItemsUiState
import kotlin.jvm.internal.Lambda

/**
 * The slots have no fixed meaning, and each branch of invoke decides how to read them. A slot cast
 * to the wrong type throws at invoke, so constructor and branch must agree.
 */
internal class TextFieldLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val intArg: Int,
    private val objArg0: Any?,
    private val objArg1: Any?,
    private val objArg2: Any?,
    private val objArg3: Any?,
    private val intArg2: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Sets kind 7, which reaches the else branch. The modifier goes into objArg0 even though it is
     * the fifth parameter here, and invoke reads it back from objArg0.
     */
    constructor(
        intArg: Int,
        text: String,
        repository: ImageRepository,
        flag: Boolean,
        modifier: Modifier,
        alignment: Alignment,
        intArg2: Int,
    ) : this(7, flag, intArg, modifier, text, repository, alignment, intArg2)

    /**
     * Kind 2: the two selection lists fill objArg1 and objArg2, and the events fill objArg3.
     */
    constructor(
        modifier: Modifier,
        first: SelectionList,
        flag: Boolean,
        second: SelectionList,
        events: NutritionMainScreenEvents,
        intArg: Int,
        intArg2: Int,
    ) : this(2, flag, intArg, modifier, first, second, events, intArg2)

    /**
     * Kind 6: onClick is placed last in objArg3 and is passed back as the last object argument of
     * ChoiceRow.
     */
    constructor(
        modifier: Modifier,
        first: OptionItem,
        second: OptionItem,
        intArg: Int,
        flag: Boolean,
        onClick: Function0<Unit>,
        intArg2: Int,
    ) : this(6, flag, intArg, modifier, first, second, onClick, intArg2)

    /**
     * The only constructor that can produce kinds 0 and 4, because every other constructor fixes
     * kind at 1, 2, 3, 5, 6 or 7.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        objArg1: Any?,
        objArg2: Any?,
        objArg3: Any?,
        intArg: Int,
        intArg2: Int,
        kind: Int,
    ) : this(kind, flag, intArg, modifier, objArg1, objArg2, objArg3, intArg2)

    /**
     * Kind 5: the scope fills objArg0 and the helpers-changed callback fills objArg3.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: Function0<Unit>,
        intArg: Int,
        first: OptionItem,
        second: OptionItem,
        flag: Boolean,
        intArg2: Int,
    ) : this(5, flag, intArg, scope, first, second, onHelpersChanged, intArg2)

    /**
     * Kind 1: objArg0 holds the item list here, not a Modifier.
     */
    constructor(
        items: List<*>,
        flag: Boolean,
        intArg: Int,
        itemContent: Function2<Int, Any?, *>,
        content: ComposableLambda,
        onClick: Function0<Unit>,
        intArg2: Int,
    ) : this(1, flag, intArg, items, itemContent, content, onClick, intArg2)

    /**
     * Kind 3: onClick is stored in objArg3 but becomes the first argument of ButtonControl in
     * invoke.
     */
    constructor(
        onClick: Function0<Unit>,
        modifier: Modifier,
        flag: Boolean,
        interactionSource: MutableInteractionSource,
        content: Function2<*, *, *>,
        intArg: Int,
        intArg2: Int,
    ) : this(3, flag, intArg, modifier, interactionSource, content, onClick, intArg2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Any kind outside 0 to 6 falls to the else branch.
        when (kind) {
            0 -> {
                // In kinds 0, 2, 3 and 4, intArg carries the flag word that gets bit 1 OR-ed in
                // and intArg2 is passed unchanged. Kinds 1, 6 and 7 do the reverse.
                sectionHeader(objArg0 as Modifier,
                    flag,
                    objArg1 as String,
                    objArg2 as TextStyle,
                    objArg3 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(intArg or 1),
                    intArg2)
                Unit
            }
            1 -> {
                val items = objArg0 as List<Any?>
                // Here intArg is passed as a plain argument, and intArg2 receives the OR-ed bit.
                ItemsUiState(items,
                    flag,
                    intArg,
                    objArg1 as Function2<Int, Any?, *>,
                    objArg2 as ComposableLambda,
                    objArg3 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(intArg2 or 1),
                )
                Unit
            }
            2 -> {
                ActionPanel(objArg0 as Modifier,
                    objArg1 as SelectionList,
                    flag,
                    objArg2 as SelectionList,
                    objArg3 as NutritionMainScreenEvents,
                    p1 as Composer,
                    updateChangedFlags(intArg or 1),
                    intArg2)
                Unit
            }
            3 -> {
                ButtonControl(objArg3 as Function0<Unit>,
                    objArg0 as Modifier,
                    flag,
                    objArg1 as MutableInteractionSource,
                    objArg2 as Function2<*, *, *>,
                    p1 as Composer,
                    updateChangedFlags(intArg or 1),
                    intArg2)
                Unit
            }
            4 -> {
                FilterBar(objArg0 as Modifier,
                    flag,
                    objArg1 as SelectionModel,
                    objArg2 as MenuDetailsScreenState,
                    objArg3 as MenuDetailsScreenEvents,
                    p1 as Composer,
                    updateChangedFlags(intArg or 1),
                    intArg2)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                // The body is skipped when p2 masked with 0xb equals 2 and the composer is
                // skipping. For example, p2 = 2 with skipping true skips, while p2 = 3 gives 3 and
                // runs. The return comes before any group is started, so no group is left open.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scope = objArg0 as ConstraintLayoutScope
                // Helpers created during layout are compared afterwards to detect changes
                val helpersHashCode = scope.helpersHashCode
                // Resetting before createRefs means each pass builds its references from fresh
                // scope state.
                scope.reset()
                composer.startReplaceableGroup(-1330470771)
                val (textRef, arrowRef) = scope.createRefs()

                // The constraint block is rebuilt only when arrowRef differs from last time or
                // nothing has been remembered yet. Otherwise the stored block is reused.
                composer.startReplaceableGroup(-2121125089)
                val arrowChanged = composer.changed(arrowRef)
                var textConstraints = composer.rememberedValue()
                if (arrowChanged || textConstraints === Composer.Empty) {
                    val block: ConstrainScope.() -> Unit = { end.linkTo(arrowRef.start) }
                    textConstraints = block
                    composer.updateRememberedValue(textConstraints)
                }
                val constrainText = textConstraints as ConstrainScope.() -> Unit
                composer.endReplaceableGroup()

                val textModifier = with(scope) { Modifier.constrainAs(textRef, constrainText) }
                // Moves three-bit fields of intArg2 into the positions ChoiceRowTexts reads: bits
                // 4 to 6 move to 7 to 9, bits 10 to 12 move to 4 to 6, bits 7 to 9 move to 10 to
                // 12, and bits 13 to 15 stay put. For example, 0x10 becomes 0x80 and 0x400 becomes
                // 0x10.
                val shiftedChanged = intArg2 shl 3
                ChoiceRowTexts(
                    textModifier,
                    intArg,
                    objArg1 as OptionItem,
                    objArg2 as OptionItem,
                    flag,
                    composer,
                    (shiftedChanged and 0x380) or ((intArg2 shr 6) and 0x70) or
                        (shiftedChanged and 0x1c00) or (intArg2 and 0xe000),
                    0,
                )

                val iconSpec = iconPainter(composer, R.drawable.ic_arrow)
                // The arrow is pinned to the parent's end, with no padding when flag is true and
                // 16.dp otherwise.
                val arrowModifier = with(scope) {
                    Modifier.padding(if (flag) 0.dp else 16.dp).constrainAs(arrowRef) { end.linkTo(parent.end) }
                }
                Icon(iconSpec, "arrow", arrowModifier, IconTint.color(2, 0L, composer, true), composer, 56, 0)
                // Closes the group opened before createRefs. The inner group for the remembered
                // block was already closed, so the start and end calls stay balanced.
                composer.endReplaceableGroup()
                // The callback in objArg3 runs only when the helpers hash after layout differs
                // from the one read before reset.
                if (scope.helpersHashCode != helpersHashCode) {
                    (objArg3 as Function0<Unit>).invoke()
                }
                Unit
            }
            6 -> {
                ChoiceRow(objArg0 as Modifier,
                    objArg1 as OptionItem,
                    objArg2 as OptionItem,
                    intArg,
                    flag,
                    objArg3 as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(intArg2 or 1),
                )
                Unit
            }
            else -> {
                // Kind 7 and any unknown kind end here, reading the Modifier from objArg0 and the
                // text from objArg1.
                PaymentMethodImage(intArg,
                    objArg1 as String,
                    objArg2 as ImageRepository,
                    flag,
                    objArg0 as Modifier,
                    objArg3 as Alignment,
                    p1 as Composer,
                    updateChangedFlags(intArg2 or 1))
                Unit
            }
        }
    }
}
