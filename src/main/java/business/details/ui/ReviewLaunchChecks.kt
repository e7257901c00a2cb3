package business.details.ui

import businessnav.BusinessArgs
import com.jalbenia.tech.business.details.BusinessDetailsViewModel

/** Writing a review needs an account: a guest (or no session) is sent to sign in first. */
suspend fun BusinessDetailsViewModel.isLoginRequired(): Boolean = isGuestUser()

/** The place shown, as ReviewOrAuthLauncher reads it. */
fun BusinessDetailsViewModel.currentBusiness(): BusinessArgs = currentBusiness
