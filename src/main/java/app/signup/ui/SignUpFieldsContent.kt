/*
 * Draws one of two credential forms inside a caller-supplied padding, picked by a mode fixed at
 * construction. Each public constructor re-sorts its arguments into the shared private fields and
 * hard-codes the mode. In mode 0, fieldOrLink and extraAction hold a FormField and a one-argument
 * callback. In mode 1 they hold two no-argument callbacks. The invoke composable casts those
 * fields back according to mode and forwards edits, clicks and the back action to the caller's
 * lambdas. The class keeps no mutable state, so each render reads the FormField values and flags
 * it was built with.
 */
package app.signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import designsystem.AppTypography
import designsystem.PrimaryButton
import app.ui.common2.ComposeUtils
import app.data.config.FormField
import prompts.ClickablePrompt
import screens.ComposeNavigation

// Mode 0 renders the sign-up form, mode 1 the e-mail login form.
class SignUpFieldsContent private constructor(
    private val firstField: FormField,
    private val secondField: FormField,
    private val fieldOrLink: Any,
    private val onFirstChange: (String) -> Unit,
    private val onSecondChange: (String) -> Unit,
    private val extraAction: Function<Unit>,
    private val stateFlag: Boolean,
    private val onBack: () -> Unit,
    private val onSubmit: () -> Unit,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val mode: Int
) {
    /**
     * Builds the mode 0 form: fieldOrLink is the third text field, extraAction receives that
     * field's edits, and stateFlag marks it as an error. The caller's argument order differs from
     * the private constructor's, so parameters are re-sorted positionally here.
     */
    constructor(
        modifier: Modifier,
        firstField: FormField,
        secondField: FormField,
        fieldOrLink: FormField,
        onFirstChange: (String) -> Unit,
        onSecondChange: (String) -> Unit,
        stateFlag: Boolean,
        extraAction: (String) -> Unit,
        enabled: Boolean,
        onSubmit: () -> Unit,
        onBack: () -> Unit
    ) : this(
        firstField, secondField, fieldOrLink, onFirstChange, onSecondChange, extraAction,
        stateFlag, onBack, onSubmit, enabled, modifier, 0
    )

    /**
     * Builds the mode 1 form: fieldOrLink becomes the click handler of the second link and
     * extraAction the primary button's handler, while stateFlag swaps the whole form for a
     * progress spinner. In this mode onSubmit is wired to the first underlined link, not to the
     * button.
     */
    constructor(
        modifier: Modifier,
        stateFlag: Boolean,
        firstField: FormField,
        secondField: FormField,
        onFirstChange: (String) -> Unit,
        onSecondChange: (String) -> Unit,
        onSubmit: () -> Unit,
        fieldOrLink: () -> Unit,
        enabled: Boolean,
        extraAction: () -> Unit,
        onBack: () -> Unit
    ) : this(
        firstField, secondField, fieldOrLink, onFirstChange, onSecondChange, extraAction,
        stateFlag, onBack, onSubmit, enabled, modifier, 1
    )

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Built from a fresh Modifier so the caller's padding and the instance modifier land on
        // different layers: the padding goes on the outer container, the instance modifier plus 16
        // dp horizontal padding on the inner column.
        val paddedModifier = Modifier.padding(padding)

        // Only 0 selects the sign-up branch; any other value, including 1, falls to else, so a
        // mode 1 instance goes straight to the Box layout.
        when (mode) {
            0 -> Column(modifier = paddedModifier) {
                Column(
                    modifier = modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This cast holds because the mode 0 constructor accepts fieldOrLink only as a
                    // FormField.
                    val confirmField = fieldOrLink as FormField
                    // The label is resolved only when firstField has one; a null label passes null
                    // on to the field.
                    ComposeUtils.TextFieldWithLabel(
                        modifier = Modifier.fillMaxWidth(),
                        value = firstField.value,
                        label = firstField.label?.let { it.resolveComposable() },
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email,
                        hintRes = 2131953222,
                        onValueChange = onFirstChange
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Password field mirrors the email field but uses the password keyboard and
                    // sends its edits to onSecondChange.
                    ComposeUtils.TextFieldWithLabel(
                        modifier = Modifier.fillMaxWidth(),
                        value = secondField.value,
                        label = secondField.label?.let { it.resolveComposable() },
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Password,
                        hintRes = 2131953224,
                        onValueChange = onSecondChange
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The confirmation field is the only one flagged by stateFlag and the only one
                    // ending input with ImeAction.Done. Its edits go to extraAction, cast back to
                    // the (String) -> Unit the mode 0 constructor accepted.
                    ComposeUtils.TextFieldWithLabel(
                        modifier = Modifier.fillMaxWidth(),
                        value = confirmField.value,
                        label = confirmField.label?.let { it.resolveComposable() },
                        isError = stateFlag,
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Password,
                        hintRes = 2131953221,
                        onValueChange = extraAction as (String) -> Unit
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // The submit button is gated by enabled alone; an error shown through
                    // stateFlag does not disable it.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                        text = ComposeNavigation.localizedString(2131952414),
                        onClick = onSubmit
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The bottom prompt's action invokes onBack.
                    ClickablePrompt(
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(textAlign = TextAlign.Center),
                        text = ComposeNavigation.localizedString(2131953220),
                        actionText = ComposeNavigation.localizedString(2131953223),
                        onClick = { onBack() }
                    )
                }
            }

            else -> Box(modifier = paddedModifier) {
                // Uses the same inner column as mode 0, but the outer container is a Box rather
                // than a Column.
                Column(
                    modifier = modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While stateFlag is true only a 48 dp spinner is drawn. Fields, links, the
                    // button and the back prompt all disappear until it turns false.
                    if (stateFlag) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            trackColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    } else {
                        // The login fields set no ImeAction or keyboard type, so both use whatever
                        // defaults TextFieldWithLabel provides.
                        ComposeUtils.TextFieldWithLabel(
                            modifier = Modifier.fillMaxWidth(),
                            value = firstField.value,
                            label = firstField.label?.let { it.resolveComposable() },
                            hintRes = 2131952411,
                            onValueChange = onFirstChange
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        ComposeUtils.TextFieldWithLabel(
                            modifier = Modifier.fillMaxWidth(),
                            value = secondField.value,
                            label = secondField.label?.let { it.resolveComposable() },
                            hintRes = 2131952413,
                            onValueChange = onSecondChange
                        )
                        // This first underlined link runs onSubmit. Its text is a localized string
                        // in the primary colour.
                        ClickableText(
                            text = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append(ComposeNavigation.localizedString(2131952412))
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTypography.labelMedium,
                            onClick = { onSubmit() }
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // In mode 1, fieldOrLink is a no-argument callback, as the second
                        // constructor requires. It runs when the magic-link text is tapped.
                        val onMagicLink = fieldOrLink as () -> Unit
                        ClickableText(
                            text = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    // This label is a fixed English literal, unlike the other
                                    // texts, which come from ComposeNavigation.localizedString.
                                    append("Send me magic link")
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTypography.labelMedium,
                            onClick = { onMagicLink() }
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // The button click goes to extraAction, cast back to the () -> Unit it was
                        // given as in mode 1. As in mode 0, enabled gates it.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled,
                            text = ComposeNavigation.localizedString(2131952414),
                            onClick = extraAction as () -> Unit
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // The back prompt appears only when no progress is shown, since it sits
                        // inside the else of stateFlag.
                        ClickablePrompt(
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(textAlign = TextAlign.Center),
                            text = ComposeNavigation.localizedString(2131952410),
                            actionText = ComposeNavigation.localizedString(2131952409),
                            onClick = { onBack() }
                        )
                    }
                }
            }
        }
    }
}
