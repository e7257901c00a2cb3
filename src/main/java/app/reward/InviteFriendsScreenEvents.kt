/*
 * Carries the invite screen's callbacks; only back navigation is defined.
 */
package app.reward

data class InviteFriendsScreenEvents(
    val onBackPressed: () -> Unit
)
