/*
 * Stores the arguments of one sectionContainer call in a two-argument function object, so that
 * invoking it with a Composer re-runs sectionContainer with exactly those captured values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal class TextFieldContentLambda(
    private val modifier: Modifier,
    private val weight: Float,
    private val enabled: Boolean,
    private val contentPadding: PaddingValues,
    private val onClick: () -> Unit,
    private val content: Function3<RowScope, Composer, Int, Unit>,
    private val changed: Int,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * p1 must be the Composer, and p2 is ignored. A p1 of any other type fails the cast and
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // OR-ing 1 into changed sets the lowest flag bit before the flags are passed on, so the
        // call is made with that bit set instead of the caller's bare value.
        val updatedChanged = updateChangedFlags(changed or 1)
        // weight is held as a Float and only becomes a Dp through .dp here; for example 8f is
        // passed on as 8.dp.
        val restart: @Composable () -> Unit = {
            sectionContainer(modifier, weight.dp, enabled, contentPadding, onClick, content as @Composable RowScope.() -> Unit)
        }
        (restart as (Composer, Int) -> Unit)(composer, updatedChanged)
    }
}
