/*
 * Reruns ComposeTextField with its captured arguments, acting as a restartable composable lambda.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ForwardingLabeledField(private val modifier: Modifier, private val width: Float, private val text: String, private val hint: String, private val supportingText: String, private val colors: P.Z_2, private val minLines: Int, private val singleLine: Boolean, private val textStyle: V0.E_2, private val leadingContent: Function4<BoxScope, Dp, Composer, Int, Unit>, private val trailingContent: Function4<ColumnScope, Dp, Composer, Int, Unit>, private val onValueChange: Function1<String, Unit>, private val changedFlags: Int, private val extraFlags: Int, private val lastFlags: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Three masks go out: the first gets the force bit and updateChangedFlags, the second only
        // updateChangedFlags, and lastFlags is passed raw; the incoming changed argument is not
        // used.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        val updatedExtraFlags = updateChangedFlags(extraFlags)
        ComposeTextField(
            modifier,
            width,
            text,
            hint,
            supportingText,
            colors,
            minLines,
            singleLine,
            textStyle,
            leadingContent,
            trailingContent,
            onValueChange,
            composer,
            updatedFlags,
            updatedExtraFlags,
            lastFlags
        )
    }
}
