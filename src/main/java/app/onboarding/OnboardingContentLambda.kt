/*
 * Re-invokes one of four composables with arguments captured at construction and packed into
 * shared generic fields. Each public constructor fixes the variant and decides which slot each
 * argument lands in, and the matching branch of invoke casts those slots back, so a constructor
 * and its branch must be changed together. The slot for the changed flags differs: variants 0 and
 * 2 read them from thirdNumber, variants 1 and 3 from secondNumber, with thirdNumber then passed
 * last as defaults.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions3.ActionInvoker
import app.data.config.UiText
import app.ui3.PaymentUiUtils
import app.util.FormSpec
import app.util.ParcelAndComposeUtils
import app.util.StateSet
import composeruntime.ComposerUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import onboardingui.CursorUtil
import widgets.FeatureWidgets

/**
 * Restart lambda shared by several composables; [variant] selects which one is re-invoked.
 */
class OnboardingContentLambda private constructor(
    val variant: Int,
    val subject: Any?,
    val number: Int,
    val secondNumber: Int,
    val flag: Boolean,
    val payload: Any?,
    val secondPayload: Any?,
    val thirdNumber: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Variant 0: the controls row; the handler goes to payload and the action invoker to
     * secondPayload.
     */
    constructor(
        modifier: Modifier,
        i1: Int,
        i2: Int,
        z1: Boolean,
        handler: OnboardingStepHandler,
        actions: ActionInvoker,
        i3: Int
    ) : this(0, modifier, i1, i2, z1, handler, actions, i3)

    /**
     * Variant 1: i2 is stored in secondNumber, which invoke uses as the changed flags, and i3 is
     * passed last as defaults.
     */
    constructor(
        modifier: Modifier,
        i1: Int,
        text: UiText,
        secondText: UiText,
        z1: Boolean,
        i2: Int,
        i3: Int
    ) : this(1, modifier, i1, i2, z1, text, secondText, i3)

    /**
     * Variant 3: the label String goes to secondPayload and must stay a String for the cast in
     * invoke.
     */
    constructor(
        modifier: Modifier,
        z1: Boolean,
        text: UiText,
        label: String,
        i1: Int,
        i2: Int,
        i3: Int
    ) : this(3, modifier, i1, i2, z1, text, label, i3)

    /**
     * Variant 2 puts the FormSpec in subject instead of a Modifier, and the set and state set in
     * the payload slots.
     */
    constructor(
        z1: Boolean,
        spec: FormSpec,
        set: Set<*>,
        stateSet: StateSet,
        i1: Int,
        i2: Int,
        i3: Int
    ) : this(2, spec, i1, i2, z1, set, stateSet, i3)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                // The captured flags are ORed with 1 before merging, so thirdNumber 6 becomes 7;
                // the int passed in o1 is read but its value is not used.
                val flags = ComposerUtils.mergeChangedFlags(thirdNumber or 1)
                val handler = payload as OnboardingStepHandler
                val actions = secondPayload as ActionInvoker
                val secondValue = secondNumber
                val enabled = flag
                CursorUtil.OnboardingControls(subject as Modifier, number, secondValue, enabled, handler, actions, composer, flags)
                return Unit
            }
            1 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val flags = ComposerUtils.mergeChangedFlags(secondNumber or 1)
                val text = payload as UiText
                val defaults = thirdNumber
                PaymentUiUtils.StepContent(subject as Modifier, number, text, secondPayload as UiText, flag, composer, flags, defaults)
                return Unit
            }
            2 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val flags = ComposerUtils.mergeChangedFlags(thirdNumber or 1)
                val spec = subject as FormSpec
                val set = payload as Set<*>
                val stateSet = secondPayload as StateSet
                FeatureWidgets.StateSelection(flag, spec, set, stateSet, number, secondNumber, composer, flags)
                return Unit
            }
            else -> {
                // Variant 3 and any other variant value end up here.
                val composer = o as Composer
                (o1 as Number).toInt()
                val flags = ComposerUtils.mergeChangedFlags(secondNumber or 1)
                val text = payload as UiText
                val defaults = thirdNumber
                ParcelAndComposeUtils.LabeledItem(subject as Modifier, flag, text, secondPayload as String, number, composer, flags, defaults)
                return Unit
            }
        }
    }
}
