package screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.data.config.FormField
import app.signup.ui.SignUpFieldsContent
import app.ui.common.BaseAppBarWidget
import com.jalbenia.tech.R

/**
 * The screens' resource texts (localizedString is the string resource [id] in the current locale)
 * and the sign-up screen that SignUpFormContent replays.
 */
object ComposeNavigation {
    @Composable
    fun localizedString(id: Int): String = stringResource(id)

    /**
     * The sign-up screen: a top bar whose back arrow runs [onBack], over the first commit's sign-up
     * form (SignUpFieldsContent): email, password and its confirmation (marked wrong while
     * [confirmError]), "Continue" (enabled by [canSubmit]) runs [onSubmit], the sign-in prompt
     * [onSignIn].
     */
    @Composable
    fun SignUpContent(
        modifier: Modifier,
        email: FormField,
        password: FormField,
        confirmPassword: FormField,
        confirmError: Boolean,
        canSubmit: Boolean,
        onEmailChange: (String) -> Unit,
        onPasswordChange: (String) -> Unit,
        onConfirmPasswordChange: (String) -> Unit,
        onSubmit: () -> Unit,
        onSignIn: () -> Unit,
        onBack: () -> Unit,
    ) {
        Scaffold(topBar = { BaseAppBarWidget(title = "", backArrow = R.drawable.ic_arrow_back, onStartIconClick = onBack) }) { padding ->
            SignUpFieldsContent(
                modifier, email, password, confirmPassword, onEmailChange, onPasswordChange,
                confirmError, onConfirmPasswordChange, canSubmit, onSubmit, onSignIn,
            )(padding)
        }
    }
}
