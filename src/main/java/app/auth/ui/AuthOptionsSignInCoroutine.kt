/*
 * Suspending sign-in step that passes the held Activity to the view model; ScreenEventAction kind
 * 0 launches it.
 */
package app.auth.ui

import android.app.Activity
import com.jalbenia.tech.auth.options.AuthOptionsViewModel

class AuthOptionsSignInCoroutine(
    private val viewModel: AuthOptionsViewModel,
    private val activity: Activity,
) {
    suspend fun run() {
        viewModel.signIn(activity)
    }
}
