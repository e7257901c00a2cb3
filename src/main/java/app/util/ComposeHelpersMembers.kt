package app.util

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.config.FormField
import app.signup.ui.SignUpFieldsContent
import app.ui.common.BaseAppBarWidget
import com.jalbenia.tech.R

/**
 * Compiling copy of the member of the merged bag app.util.ComposeHelpers (ComposeHelpers.kt, not
 * built) that SignUpFormContent replays: the email sign-in screen.
 */
object ComposeHelpers {
    /**
     * The email sign-in screen: a top bar whose back arrow runs [onBack], over the first commit's
     * login form (SignUpFieldsContent), which a spinner replaces while [isLoading]. The form's
     * "Forgot password?" runs [onForgotPassword], "Continue" (enabled by [canSubmit]) [onContinue],
     * the magic-link line [onMagicLink] and the sign-up prompt [onSignUp].
     */
    @Composable
    fun LoginWithEmailContent(
        modifier: Modifier,
        email: FormField,
        password: FormField,
        isLoading: Boolean,
        canSubmit: Boolean,
        onEmailChange: (String) -> Unit,
        onPasswordChange: (String) -> Unit,
        onForgotPassword: () -> Unit,
        onContinue: () -> Unit,
        onMagicLink: () -> Unit,
        onSignUp: () -> Unit,
        onBack: () -> Unit,
    ) {
        Scaffold(topBar = { BaseAppBarWidget(title = "", backArrow = R.drawable.ic_arrow_back, onStartIconClick = onBack) }) { padding ->
            SignUpFieldsContent(
                modifier, isLoading, email, password, onEmailChange, onPasswordChange,
                onForgotPassword, onMagicLink, canSubmit, onContinue, onSignUp,
            )(padding)
        }
    }
}
