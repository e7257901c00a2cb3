/*
 * Snapshot the profile screen renders; profileUiStateTransform fills listItems with section and
 * row entries.
 */
package app.profile.state

import app.data.config.UiText
import app.model2.UserType

data class ProfileUiState(
    val helloUser: UiText,
    val userType: UserType,
    val userProfilePictureUrl: String,
    val listItems: List<Any>,
    val isSigningOut: Boolean,
)
