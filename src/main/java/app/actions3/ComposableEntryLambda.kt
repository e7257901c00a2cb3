/*
 * Packs the arguments of one of two composable calls into a single Function2 object and replays
 * that call when it is invoked with a Composer. Each public constructor fixes switchKind and
 * stores its arguments in shared, loosely typed fields. invoke reads switchKind, casts every field
 * back to the type that constructor accepted, and forwards them with recomputed changed flags to
 * either SavedPaymentRows.savedPaymentMethodList or FormFields.formField. The casts succeed only
 * because the constructor that wrote a field fixes its runtime type.
 */
package app.actions3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import fieldicons.FieldIcon
import formfields.FieldStyle
import formfields.FormFields
import java.io.Serializable
import keyboards.KeyboardSettings
import kotlin.jvm.internal.Lambda
import paymentmodel.SavedPaymentOption
import paymentrows.SavedPaymentRows
import rowactions.RowActionHandler
import rowcallbacks.RowCallback
import statehandlers.FieldActionLambda
import statehandlers.FieldClickHandler
import validation.FieldValidator

/**
 * Only the two public constructors call this one, so switchKind is 0 or 1 and each slot holds the
 * type that the matching branch of invoke casts it to; a value in the wrong slot fails there with
 * a ClassCastException.
 */
public class ComposableEntryLambda private constructor(
    @JvmField public val switchKind: Int,
    @JvmField public val modifier: Modifier,
    @JvmField public val items: Any,
    @JvmField public val session: Any,
    @JvmField public val enabled: Boolean,
    @JvmField public val step: Serializable,
    @JvmField public val callback: Any,
    @JvmField public val primaryState: Any,
    @JvmField public val secondaryState: Any,
    @JvmField public val pendingCallback: Lambda<*>,
    @JvmField public val contentLambda: Function<*>,
    @JvmField public val onAction: Any,
    @JvmField public val changedFlags: Int,
    @JvmField public val changedFlags2: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Form-field shape: it stores switchKind 1 and reuses the row slots. icon goes into items,
     * label into session, values into step and style into callback. keyboard and validator go into
     * the two state slots, and clickHandler goes into onAction.
     */
    public constructor(
        modifier: Modifier,
        icon: FieldIcon,
        label: String,
        enabled: Boolean,
        values: Pair<*, *>,
        style: FieldStyle,
        keyboard: KeyboardSettings,
        validator: FieldValidator,
        action: FieldActionLambda,
        content: Function3<*, *, *, *>,
        clickHandler: FieldClickHandler,
        changedFlags: Int,
        changedFlags2: Int,
    ) : this(
        1,
        modifier,
        icon,
        label,
        enabled,
        values,
        style,
        keyboard,
        validator,
        action,
        content,
        clickHandler,
        changedFlags,
        changedFlags2,
    )

    /**
     * Saved-payment-list shape: it stores switchKind 0, and every argument goes into the slot with
     * its own name.
     */
    public constructor(
        items: ArrayList<*>,
        session: SavedPaymentOption,
        step: PaymentRowConfig,
        callback: RowCallback,
        enabled: Boolean,
        primaryState: RowStateHandler,
        secondaryState: RowStateHandler,
        pendingCallback: RowActionLambda,
        contentLambda: RowActionLambda,
        onAction: RowActionHandler,
        modifier: Modifier,
        changedFlags: Int,
        changedFlags2: Int,
    ) : this(
        0,
        modifier,
        items,
        session,
        enabled,
        step,
        callback,
        primaryState,
        secondaryState,
        pendingCallback,
        contentLambda,
        onAction,
        changedFlags,
        changedFlags2,
    )

    /**
     * p1 must be a Composer or the cast throws; p2 is never read, so only the stored flags decide
     * what is passed on.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kp = p1 as Composer
        when (switchKind) {
            0 -> {
                // Only the first flag word gets its lowest bit ORed in before updateChangedFlags;
                // the second goes through updateChangedFlags as stored, and both results follow
                // the Composer in the call.
                val c0 = updateChangedFlags(changedFlags or 1)
                val c1 = updateChangedFlags(changedFlags2)
                SavedPaymentRows.savedPaymentMethodList(
                    items as ArrayList<*>,
                    session as SavedPaymentOption,
                    step as PaymentRowConfig,
                    callback as RowCallback,
                    enabled,
                    primaryState as RowStateHandler,
                    secondaryState as RowStateHandler,
                    pendingCallback as RowActionLambda,
                    contentLambda as RowActionLambda,
                    onAction as RowActionHandler,
                    modifier,
                    kp,
                    c0,
                    c1,
                )
            }
            else -> {
                // Same flag handling as the row branch; this branch also takes any switchKind
                // other than 0.
                val c0 = updateChangedFlags(changedFlags or 1)
                val c1 = updateChangedFlags(changedFlags2)
                FormFields.formField(
                    modifier,
                    items as FieldIcon,
                    session as String,
                    enabled,
                    step as Pair<*, *>,
                    callback as FieldStyle,
                    primaryState as KeyboardSettings,
                    secondaryState as FieldValidator,
                    pendingCallback as FieldActionLambda,
                    contentLambda as Function3<*, *, *, *>,
                    onAction as FieldClickHandler,
                    kp,
                    c0,
                    c1,
                )
            }
        }
        return Unit
    }
}
