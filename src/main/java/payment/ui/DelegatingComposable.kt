/*
 * Forwards a composable call to ProcessingButton or LabelRow, choosing by which secondary
 * constructor built the instance. The first constructor sets kind 1 and stores text, while the
 * second sets kind 0 and stores the click callback, both in the same onClick field. The incoming
 * changed bits are ignored. Instead, the stored changed value, with its lowest bit set, is passed
 * through updateChangedFlags.
 */
package payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.ProcessingButton

class DelegatingComposable private constructor(
    private val kind: Int,
    private val onClick: Any?,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(
        changed: Int,
        text: String,
        enabled: Boolean,
        selected: Boolean,
    ) : this(1, text, enabled, selected, changed)

    constructor(
        enabled: Boolean,
        selected: Boolean,
        onClick: Function0<Unit>,
        changed: Int,
    ) : this(0, onClick, enabled, selected, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                ProcessingButton(enabled, selected, onClick as Function0<*>, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                LabelRow(onClick as String, enabled, selected, composer, flags)
            }
        }
        return Unit
    }
}
