/*
 * Captures every argument of an AppTextField call together with its two flag words, so invoking it
 * with a composer repeats the same call.
 */
package business.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda
import textfield.AppTextField

// Restarts AppTextField when its scope recomposes
class TextFieldCallLambda(
    val modifier: Modifier,
    val text: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val visualTransformation: VisualTransformation,
    val focusRequester: FocusRequester?,
    val leadingIconId: Int?,
    val onValueChange: Function1<String, Unit>,
    val f1: Int,
    val f2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the composer comes from the caller; p2 is unused, f1 gets its lowest bit set before
        // updateChangedFlags, and f2 is forwarded as given.
        AppTextField(
            modifier,
            text,
            enabled,
            readOnly,
            minLines,
            maxLines,
            visualTransformation,
            focusRequester,
            leadingIconId,
            onValueChange,
            p1,
            updateChangedFlags(f1 or 1),
            f2
        )
    }
}
