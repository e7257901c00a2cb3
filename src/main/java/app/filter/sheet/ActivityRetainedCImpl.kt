/*
 * Implements a three-argument callback that draws one of two composable bodies, picked by the kind
 * that each public constructor fixes. The badge constructor sets kind 1, and invoke casts its
 * fields back to BadgeState, MutableState and two Strings for badgeContent. The cart constructor
 * sets kind 0 and reuses the same untyped fields for a CartItem, a NutritionOnboardingUiState, a
 * MultiCaseLambda and a ScreenHandler. On invoke, the second argument must be the Composer and the
 * third the change bitmask. Kind 0 also needs PaddingValues as the first argument, which it
 * applies to a constraint layout whose content is OnboardingLayoutContent.
 */
package app.filter.sheet

import orderlist.ui.OrderListSemanticsSetter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import badge.BadgeState
import badge.badgeContent
import app.wrapper.CartItem
import content.OnboardingLayoutContent
import java.io.Serializable
import app.ui.support.MultiCaseLambda
import screen.ScreenHandler

/**
 * The fields are untyped so that both variants share one shape, and invoke casts each field back
 * to the type its constructor took, so the kind and the field contents must match.
 */
class ActivityRetainedCImpl private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val item: Any?,
    private val state: Any?,
    private val title: Serializable?,
    private val subtitle: Any?,
    private val onClick: Function0<Unit>
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Badge variant: kind 1, with title and subtitle being the text strings passed through to
     * badgeContent.
     */
    constructor(
        enabled: Boolean,
        item: BadgeState,
        state: MutableState<*>,
        onClick: Function0<Unit>,
        title: String,
        subtitle: String
    ) : this(
        kind = 1,
        enabled = enabled,
        item = item,
        state = state,
        title = title,
        subtitle = subtitle,
        onClick = onClick
    )

    /**
     * Cart variant: kind 0, where title and subtitle hold the receiver and the handler rather than
     * text.
     */
    constructor(
        item: CartItem,
        enabled: Boolean,
        state: NutritionOnboardingUiState,
        receiver: MultiCaseLambda,
        handler: ScreenHandler,
        onClick: Function0<Unit>
    ) : this(
        kind = 0,
        enabled = enabled,
        item = item,
        state = state,
        title = receiver,
        subtitle = handler,
        onClick = onClick
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // Any kind other than 0 takes the badge branch, so the 1 set by the badge constructor
        // lands in else.
        when (kind) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low bits for the padding argument are zero, the composer is asked
                // whether paddingValues changed, and 4 or 2 is ORed in; for example, changed 0
                // with unchanged padding gives dirty 2.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the masked bits equal 18 and the composer allows
                // skipping; any other combination recomposes.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    // ConstraintLayout expanded inline: remembered measurer, scope and remeasure flag
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    // Each remembered slot returns Composer.Empty on the first composition, so a
                    // Measurer is created and stored once and then reused on later passes.
                    val rememberedMeasurer = composer.rememberedValue()
                    val measurerValue = if (rememberedMeasurer == Composer.Empty) {
                        Measurer().also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedMeasurer
                    }
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as Measurer
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope == Composer.Empty) {
                        ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedScope
                    }
                    composer.endReplaceableGroup()
                    val scope = scopeValue as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    // The remeasure flag starts false and goes, with the scope and the measurer,
                    // to rememberConstraintLayoutMeasurePolicy, which returns the measure policy
                    // and the onHelpersChanged callback given to the content.
                    var remeasureRequester = composer.rememberedValue()
                    if (remeasureRequester == Composer.Empty) {
                        remeasureRequester = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureRequester)
                    }
                    composer.endReplaceableGroup()
                    val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                        scope,
                        remeasureRequester as MutableState<Boolean>,
                        measurer,
                        composer
                    )
                    // The semantics setter gets the same Measurer instance that the layout
                    // measures with.
                    val layoutModifier = modifier.semantics(false, OrderListSemanticsSetter(measurer, 24))
                    // All cart fields are cast back here, and the content receives the scope and
                    // onHelpersChanged so that it can rebuild constraints and report helper
                    // changes.
                    MultiMeasureLayout(
                        layoutModifier,
                        composableLambda(
                            composer,
                            -819894182,
                            true,
                            OnboardingLayoutContent(
                                scope,
                                onHelpersChanged,
                                item as CartItem,
                                enabled,
                                state as NutritionOnboardingUiState,
                                title as MultiCaseLambda,
                                subtitle as ScreenHandler,
                                onClick
                            )
                        ),
                        measurePolicy,
                        composer,
                        48
                    )
                    // Closes the outer group opened before the remembered values and must pair
                    // with that start.
                    composer.endReplaceableGroup()
                }
            }

            else -> {
                // This branch ignores p1 and reads only the composer and the change flags.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes 0 as its own change bitmask, whatever changed holds.
                    badgeContent(
                        enabled,
                        item as BadgeState,
                        state as MutableState<*>,
                        onClick,
                        title as String,
                        subtitle as String,
                        composer,
                        0
                    )
                }
            }
        }
        return Unit
    }
}
