/*
 * Zero-argument callback that asks the held AuthOptionsViewModel to start sign-in whenever it is
 * invoked.
 */
package app.auth.ui

import com.jalbenia.tech.auth.options.AuthOptionsViewModel

class AuthOptionsDismissAction(
    private val viewModel: AuthOptionsViewModel,
    private val kind: Int,
) : (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.startSignIn()
            else -> viewModel.startSignIn()
        }
    }
}
