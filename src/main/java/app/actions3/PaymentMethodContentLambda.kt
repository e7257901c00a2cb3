/*
 * Stores the arguments of one composable call so it can be run again with a Composer: kind 0 calls
 * renderStateSection for a PaymentMethod with its delete and edit callbacks, any other kind calls
 * optionRow. Each constructor fixes kind and packs its arguments into the shared fields; invoke
 * casts them back and passes the saved changed value with bit 1 set through a0.r.a0.
 */
package app.actions3

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.payment2.PaymentMethod
import app.ui.components.optionRow
import app.ui.screens.renderStateSection
import java.io.Serializable
import kotlin.jvm.internal.Lambda

// Restart lambdas for two composables; `kind` selects which one is called again.
class PaymentMethodContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * Holds the Modifier for optionRow or the PaymentMethod for renderStateSection.
     */
    val modifier1: Any?
    val label: Serializable?
    val option1: Boolean
    val option2: Boolean
    val option3: Boolean
    val option4: Boolean
    /**
     * Typed Function<*>? so it can hold either the optionRow callback or the onEdit
     * ActionCallback, which requires ActionCallback to be a Function subtype.
     */
    val onChange: Function<*>?
    val changed: Int

    /**
     * Sets kind 1, which invoke handles in its default branch.
     */
    constructor(
        modifier: Modifier,
        label: String,
        option1: Boolean,
        option2: Boolean,
        option3: Boolean,
        option4: Boolean,
        onChange: () -> Unit,
        changed: Int,
    ) : super(2) {
        this.kind = 1
        this.modifier1 = modifier
        this.label = label
        this.option1 = option1
        this.option2 = option2
        this.option3 = option3
        this.option4 = option4
        this.onChange = onChange
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The Int passed as p2 is ignored; the flags come from the stored changed with its
                // lowest bit forced on, so 6 becomes 7 and 7 stays 7.
                val flags = a0.r.a0(changed or 1)
                val onDelete = label as ActionCallback
                val onEdit = onChange as ActionCallback
                val method = modifier1 as PaymentMethod
                renderStateSection(option1, option2, option3, option4, method, onDelete, onEdit, composer, flags)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = a0.r.a0(changed or 1)
                @Suppress("UNCHECKED_CAST")
                optionRow(modifier1 as Modifier, label as String, option1, option2, option3, option4, onChange as () -> Unit, composer, flags)
                return Unit
            }
        }
    }

    /**
     * Sets kind 0; onDelete is stored in label, whose Serializable? type requires ActionCallback
     * to be Serializable, and onEdit is stored in onChange.
     */
    constructor(
        option1: Boolean,
        option2: Boolean,
        option3: Boolean,
        option4: Boolean,
        method: PaymentMethod,
        onDelete: ActionCallback,
        onEdit: ActionCallback,
        changed: Int,
    ) : super(2) {
        this.kind = 0
        this.option1 = option1
        this.option2 = option2
        this.option3 = option3
        this.option4 = option4
        this.modifier1 = method
        this.label = onDelete
        this.onChange = onEdit
        this.changed = changed
    }
}
