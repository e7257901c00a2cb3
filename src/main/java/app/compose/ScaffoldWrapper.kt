/*
 * Repeats a PaymentUiUtils.swipeableList call with the modifier, spacing, columns, items, content
 * and default flags captured at construction; only the changed value is transformed before being
 * forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.PaymentUiUtils

class ScaffoldWrapper(
    private val modifier: Modifier,
    private val spacing: Float,
    private val columns: Int,
    private val items: List<Any?>,
    private val content: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The low bit is set before a0.r.a0 runs, so changed 0 becomes 1 and 6 becomes 7.
        val wrappedChanged = a0.r.a0(changed or 1)
        PaymentUiUtils.swipeableList(
            modifier,
            spacing,
            columns,
            items,
            content,
            composer,
            wrappedChanged,
            defaultFlags
        )
    }
}
