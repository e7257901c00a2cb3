/*
 * Chooses between the sign-up screen and the email login screen, then forwards its stored
 * arguments to the matching composable. The two public constructors fix mode at 0 or 1. They keep
 * thirdField, onForgot and extraCallbacks as Any, so invoke casts each back to the type its
 * constructor accepted before delegating.
 */
package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.config.FormField
import app.util.ComposeHelpers
import screens.ComposeNavigation

class SignUpFormContent private constructor(
    private val modifier: Modifier,
    private val firstField: FormField,
    private val secondField: FormField,
    private val thirdField: Any,
    private val onFirstChange: (String) -> Unit,
    private val onSecondChange: (String) -> Unit,

    private val onSubmit: () -> Unit,
    private val mode: Int,

    private val onForgot: Any,
    private val enabled: Boolean,

    private val extraCallbacks: Any,
    private val callbacks: () -> Unit,
    private val visible: Boolean
) {
    /**
     * Mode 0: thirdField is a FormField and onForgot takes a String, matching what
     * ComposeNavigation.SignUpContent receives.
     */
    constructor(
        modifier: Modifier,
        firstField: FormField,
        secondField: FormField,
        thirdField: FormField,
        enabled: Boolean,
        visible: Boolean,
        onFirstChange: (String) -> Unit,
        onSecondChange: (String) -> Unit,
        onForgot: (String) -> Unit,
        onSubmit: () -> Unit,
        callbacks: () -> Unit,
        extraCallbacks: () -> Unit
    ) : this(
        modifier, firstField, secondField, thirdField, onFirstChange, onSecondChange,
        onSubmit, 0, onForgot, enabled, extraCallbacks, callbacks, visible
    )

    /**
     * Mode 1: thirdField and onForgot are both no-argument callbacks, passed on to
     * ComposeHelpers.LoginWithEmailContent.
     */
    constructor(
        modifier: Modifier,
        firstField: FormField,
        secondField: FormField,
        enabled: Boolean,
        visible: Boolean,
        onFirstChange: (String) -> Unit,
        onSecondChange: (String) -> Unit,
        onSubmit: () -> Unit,
        thirdField: () -> Unit,
        onForgot: () -> Unit,
        callbacks: () -> Unit,
        extraCallbacks: () -> Unit
    ) : this(
        modifier, firstField, secondField, thirdField, onFirstChange, onSecondChange,
        onSubmit, 1, onForgot, enabled, extraCallbacks, callbacks, visible
    )

    @Composable
    operator fun invoke() {
        // Only mode 0 takes the sign-up path; every other value delegates to the login composable.
        when (mode) {
            0 ->
                {
                    // Arguments are passed positionally, so swapping two callbacks of the same
                    // type would still compile but wire the wrong action.
                    ComposeNavigation.SignUpContent(
                        modifier,
                        firstField,
                        secondField,
                        thirdField as FormField,
                        enabled,
                        visible,
                        onFirstChange,
                        onSecondChange,
                        onForgot as (String) -> Unit,
                        onSubmit,
                        callbacks,
                        extraCallbacks as () -> Unit
                    )
                }

            else -> {
                // extraCallbacks is cast to () -> Unit here too, since both constructors accept it
                // with that type.
                ComposeHelpers.LoginWithEmailContent(
                    modifier,
                    firstField,
                    secondField,
                    enabled,
                    visible,
                    onFirstChange,
                    onSecondChange,
                    onSubmit,
                    thirdField as () -> Unit,
                    onForgot as () -> Unit,
                    callbacks, extraCallbacks as () -> Unit
                )
            }

        }

    }
}
