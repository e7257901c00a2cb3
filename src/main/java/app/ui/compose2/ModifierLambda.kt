/*
 * Captures a modifier and a text and, when invoked, draws one of six label composables chosen by
 * kind. The three public constructors differ only in argument order and in whether the caller
 * supplies kind. The four-argument one always picks kind 1, which is ContactRowLabel.
 */
package app.ui.compose2

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.contacts.ContactRowLabel
import app.ui.labels.PaymentLabel
import app.ui.sections.TextLabel
import app.ui.widgets.UiHelpers

class ModifierLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val text: String,
    private val changed2: Int
) : Function2<Composer, Int, Unit> {

    constructor(modifier: Modifier, text: String, changed: Int, changed2: Int) :
        this(1, modifier, changed, text, changed2)

    constructor(modifier: Modifier, text: String, changed: Int, changed2: Int, kind: Int) :
        this(kind, modifier, changed, text, changed2)

    constructor(text: String, modifier: Modifier, changed: Int, changed2: Int, kind: Int) :
        this(kind, modifier, changed, text, changed2)

    /**
     * The trailing flags are ordered differently by target. Kinds 0 and 1 pass changed as is and
     * set the low bit of changed2. The other kinds set the low bit of changed and pass changed2 as
     * is. Every kind not listed, negative ones included, reaches PaymentSheetFooter.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> CodedRecordLabel(modifier, text, composer, changed, a0.r.a0(changed2 or 1))
            1 -> ContactRowLabel(modifier, text, composer, changed, a0.r.a0(changed2 or 1))
            2 -> PaymentLabel(modifier, text, composer, a0.r.a0(changed or 1), changed2)
            3 -> TextLabel(modifier, text, composer, a0.r.a0(changed or 1), changed2)
            4 -> UiHelpers.wrapRow(modifier, text, composer, a0.r.a0(changed or 1), changed2)
            else -> UiHelpers.PaymentSheetFooter(modifier, text, composer, a0.r.a0(changed or 1), changed2)
        }
    }
}
