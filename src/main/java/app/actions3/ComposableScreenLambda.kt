/*
 * Holds the arguments of one of two row composables and replays the call when it is invoked with a
 * Composer. The public constructors set switchKind to 0 for a saved-payment row or to 1 for a
 * labeled row, and they store both argument sets in the same loosely typed fields. invoke casts
 * those fields back and calls PaymentMethodRows.paymentMethodRow or LabeledRows.labeledRow.
 */
package app.actions3

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import composables.ComposableBlock
import kotlin.jvm.internal.Lambda
import methodrows.PaymentMethodRows
import paymentmodel.SavedPaymentOption
import screens.LabeledRows

/**
 * state, label and onClick change type with switchKind, so they are typed loosely here and cast
 * back in invoke.
 */
public class ComposableScreenLambda private constructor(
    @JvmField public val switchKind: Int,
    @JvmField public val state: Any?,
    @JvmField public val label: Any,
    @JvmField public val showDivider: Boolean,
    @JvmField public val showIcon: Boolean,
    @JvmField public val modifier: Modifier,
    @JvmField public val onClick: Function<*>,
    @JvmField public val contentLambda: Function3<*, *, *, *>,
    @JvmField public val changedFlags: Int,
    @JvmField public val changedFlags2: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    public constructor(
        state: SavedPaymentOption,
        label: Resources,
        showDivider: Boolean,
        showIcon: Boolean,
        modifier: Modifier,
        onClick: Function0<*>,
        contentLambda: Function3<*, *, *, *>,
        changedFlags: Int,
        changedFlags2: Int,
    ) : this(0, state, label, showDivider, showIcon, modifier, onClick, contentLambda, changedFlags, changedFlags2)

    /**
     * This constructor takes modifier before the two booleans, unlike the other one, but both
     * write to the same slots. contentLambda must be a ComposableBlock, which invoke casts it back
     * to before the call.
     */
    public constructor(
        state: Int?,
        label: String,
        modifier: Modifier,
        showDivider: Boolean,
        showIcon: Boolean,
        onClick: Function2<*, *, *>,
        contentLambda: ComposableBlock,
        changedFlags: Int,
        changedFlags2: Int,
    ) : this(1, state, label, showDivider, showIcon, modifier, onClick, contentLambda, changedFlags, changedFlags2)

    /**
     * p1 must be a Composer and p2 is never read; any switchKind other than 0 takes the
     * labeled-row branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kp = p1 as Composer
        when (switchKind) {
            0 -> {
                // Only the first flag word is ORed with 1 and passed through updateChangedFlags;
                // in both branches changedFlags2 reaches the callee exactly as stored.
                val changed = updateChangedFlags(changedFlags or 1)
                PaymentMethodRows.paymentMethodRow(
                    state as SavedPaymentOption,
                    label as Resources,
                    showDivider,
                    showIcon,
                    modifier,
                    onClick as Function0<Unit>,
                    contentLambda,
                    kp,
                    changed,
                    changedFlags2,
                )
            }
            else -> {
                val changed = updateChangedFlags(changedFlags or 1)
                LabeledRows.labeledRow(
                    state as Int?,
                    label as String,
                    modifier,
                    showDivider,
                    showIcon,
                    onClick as Function2<Any?, Any?, Any?>,
                    contentLambda as ComposableBlock,
                    kp,
                    changed,
                    changedFlags2,
                )
            }
        }
        return Unit
    }
}
