/*
 * Wraps a state in a change event and passes it to handler.b; type 0 means FormFieldValues, and
 * any other type means LinkSignupState.
 */
package app.actions3

import androidx.appcompat.widget.n1_2
import app.signup.LinkSignupState
import form.state.FormFieldValues

class ResultHandlerLambda(
    val handler: n1_2,
    val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(state: Any?): Unit = if (type == 0) {
        handler.b(FormFieldValuesChanged(state as FormFieldValues))
    } else {
        handler.b(LinkSignupStateChanged(state as LinkSignupState))
    }
}
