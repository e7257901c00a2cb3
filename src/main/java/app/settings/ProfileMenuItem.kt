package app.settings

/** A row of the profile menu. */
sealed interface ProfileMenuItem

/** A profile menu row that opens a screen: 2 personal details, 3 addresses. */
data class ProfileLinkItem(val id: Int, val title: Int) : ProfileMenuItem
