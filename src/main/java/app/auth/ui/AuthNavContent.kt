/*
 * Lays out the sign-in flow in the app theme as a navigation graph of three routes, each backed by
 * a view model from the activity's ViewModelProvider. Each screen collects its model's state flow,
 * draws a form, and turns typing and taps into view model calls or events. Screens move between
 * routes through the shared NavHostController, and a launched effect finishes the activity once a
 * screen's state reports success.
 */
package app.auth.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.data.config.FormField
import app.designsystem.AppTheme
import app.signup.ui.ConfirmPasswordChanged
import app.signup.ui.EmailChanged
import app.signup.ui.PasswordChanged
import app.signup.ui.SignUpEvent
import app.signup.ui.SignUpFormContent
import com.jalbenia.tech.R
import com.jalbenia.tech.auth.login.LoginWithEmailViewModel
import com.jalbenia.tech.auth.options.AuthOptionsViewModel
import com.jalbenia.tech.auth.signup.SignUpViewModel
import kotlinx.coroutines.launch
import loginui.LoginEvent
import result.ResultSuccess

/**
 * AuthActivity's content (compiled-form lambda, as the activity hands it to setContent): the
 * sign-in graph of ScreenActionHandler, auth_options_route (Google, a mailed sign-in link, or go on
 * with email and password),
 * login_with_email_route (password, or a password-reset mail) and sign_up_route, these two with
 * the first commit's screens (SignUpFormContent); a finished sign-in or sign-up closes the
 * activity. The first commit's screens around these forms sit in merged files that are not in the
 * build.
 */
class AuthNavContent(private val activity: ComponentActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            AppTheme {
                val navController = rememberNavController()
                // Models come from the activity's store, so each route gets the same instance of
                // its class on every recomposition and when moving back and forth between routes.
                val models = ViewModelProvider(activity)
                // These route strings must match the ones passed to navigate below; navigating to
                // a route the graph does not hold throws.
                NavHost(navController, startDestination = "auth_options_route") {
                    composable("auth_options_route") { AuthOptions(activity, models[AuthOptionsViewModel::class.java], navController) }
                    composable("login_with_email_route") { LoginWithEmail(activity, models[LoginWithEmailViewModel::class.java], navController) }
                    composable("sign_up_route") { SignUp(activity, models[SignUpViewModel::class.java], navController) }
                }
            }
        }
        // Runs the content with the composer and flags handed in; the cast lets the composable
        // lambda be called as a plain two-argument function.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/**
 * A full-size, vertically scrolling column with 24dp padding and 12dp between children, so a tall
 * form stays reachable on a short screen.
 */
@Composable
private fun Form(content: @Composable () -> Unit) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { content() }

@Composable
private fun Field(field: FormField, label: Int, password: Boolean = false, onChange: (String) -> Unit) {
    // A non-null error both turns on the error styling and supplies the text shown beneath the
    // field; with no error the supporting slot is null. A password field only masks what is drawn,
    // and onChange still gets the plain text.
    OutlinedTextField(
        field.value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) },
        visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        isError = field.error != null, supportingText = field.error?.let { { Text(it.resolveCompose()) } },
    )
}

@Composable
private fun AuthOptions(activity: ComponentActivity, model: AuthOptionsViewModel, navController: NavHostController) {
    val state by model.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed by the success value, so the activity is finished once per distinct success, not on
    // each recomposition.
    state.success?.let { LaunchedEffect(it) { activity.finish() } }
    Form {
        // signIn suspends, so it runs in a scope tied to this composable and is cancelled if the
        // screen leaves composition; disabling the button while loading keeps a second tap from
        // starting another sign-in.
        Button(onClick = { scope.launch { model.signIn(activity) } }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auth_option_google))
        }
        // A sign-in link by mail (SubmitEmailCoroutine): the address typed here, sent once per 30 seconds.
        Field(FormField(state.email, if (state.isEmailError) app.data.config.ResourceText(R.string.auth_email_invalid) else null), R.string.login_email_hint) {
            // Typing writes straight into the model's state, keeping the other fields by copy and
            // clearing the invalid-email flag, so the error disappears until the next check.
            model.mutableState.value = model.mutableState.value.copy(email = it, isEmailError = false)
        }
        // Any non-zero timer disables sending, so a repeat request waits until the countdown
        // reaches 0.
        Button(onClick = model::startSignIn, enabled = !state.isLoading && state.timer == 0L, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auth_send_magic_link))
        }
        if (state.isWaitingForMagicLink) Text(stringResource(R.string.auth_magic_link_sent))
        Button(onClick = { navController.navigate("login_with_email_route") }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auth_continue_with_email_link))
        }
        state.error?.let { Text(it.message.resolveCompose()) }
        Text(stringResource(R.string.auth_terms_notice))
    }
}

@Composable
private fun LoginWithEmail(activity: ComponentActivity, model: LoginWithEmailViewModel, navController: NavHostController) {
    val state by model.state.collectAsState()
    // LaunchedEffect(Unit) runs once while the result stays ResultSuccess; it starts again only if
    // the result leaves success and then returns to it.
    if (state.loginResult == ResultSuccess) LaunchedEffect(Unit) { activity.finish() }
    val canSubmit = state.email.error == null && state.password.error == null && state.email.value.isNotEmpty() && state.password.value.isNotEmpty()
    Column(Modifier.fillMaxSize()) {
        // The first commit's email sign-in screen (SignUpFormContent, mode 1): "Forgot password?"
        // mails a password reset, "Continue" signs in, "Send me magic link" mails a sign-in
        // link to the typed email, the prompt opens sign-up, the back arrow goes back.
        Box(Modifier.weight(1f)) {
            // The callbacks are positional: email change, password change, forgot password,
            // submit, magic link, open sign-up, back. Swapping two sends taps to the wrong action.
            // The returned composable is called at once.
            SignUpFormContent(
                Modifier, state.email, state.password, state.isLoading, canSubmit,
                { model.onEvent(LoginEvent.EmailChanged(it)) }, { model.onEvent(LoginEvent.PasswordChanged(it)) },
                { model.onEvent(LoginEvent.ForgotPassword) }, { model.onEvent(LoginEvent.SubmitWithEmail) },
                { model.onEvent(LoginEvent.SubmitWithMagicLink) }, { navController.navigate("sign_up_route") }, { navController.popBackStack() },
            )()
        }
        state.error?.let { Text(it.resolveCompose(), Modifier.padding(24.dp)) }
        state.message?.let { Text(it.resolveCompose(), Modifier.padding(24.dp)) }
    }
}

@Composable
private fun SignUp(activity: ComponentActivity, model: SignUpViewModel, navController: NavHostController) {
    val state by model.state.collectAsState()
    if (state.isSuccess) LaunchedEffect(Unit) { activity.finish() }
    Column(Modifier.fillMaxSize()) {
        // The first commit's sign-up screen (SignUpFormContent, mode 0): "Continue" signs up, the
        // prompt and the back arrow go back to sign-in.
        Box(Modifier.weight(1f)) {
            // These arguments are positional too: the confirm-password error flag and !isLoading
            // as the enabled flag, then the email, password and confirm handlers, submit, and two
            // callbacks that both pop back to the previous route.
            SignUpFormContent(
                Modifier, state.email, state.password, state.confirmPassword, state.confirmPassword.error != null, !state.isLoading,
                { model.onEvent(EmailChanged(it)) }, { model.onEvent(PasswordChanged(it)) }, { model.onEvent(ConfirmPasswordChanged(it)) },
                { model.onEvent(SignUpEvent.Submit) }, { navController.popBackStack() }, { navController.popBackStack() },
            )()
        }
        state.responseError?.let { Text(it.resolveCompose(), Modifier.padding(24.dp)) }
    }
}
