package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalbenia.tech.R

/**
 * The rows of the account menu (ProfileScreen), in the order the menu shows them. The ordinals are
 * what the profile state groups rows by: 0-2, 3-5 and 6-7 are the groups of the full build (the
 * lite build drops Nutrition and InviteFriends), the sign-out row stands alone. PersonalSettings
 * is the list's section title.
 */
enum class ProfileItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int, @get:JvmName("itemType") val type: ProfileItemType) {
    PersonalSettings(R.string.profile_item_personal_settings, R.drawable.ic_profile_row, ProfileItemType.PERSONAL),
    Orders(R.string.profile_item_orders, R.drawable.ic_profile_row, ProfileItemType.ORDERS),
    Redeem(R.string.profile_item_redeem, R.drawable.ic_profile_row, ProfileItemType.REDEEM),
    Nutrition(R.string.profile_item_nutrition, R.drawable.ic_profile_row, ProfileItemType.NUTRITION),
    InviteFriends(R.string.profile_item_invite_friends, R.drawable.ic_profile_row, ProfileItemType.INVITE),
    Support(R.string.profile_item_support, R.drawable.ic_profile_row, ProfileItemType.SUPPORT),
    TermsAndConditions(R.string.profile_item_terms, R.drawable.ic_profile_row, ProfileItemType.TERMS),
    Privacy(R.string.profile_item_privacy, R.drawable.ic_profile_row, ProfileItemType.PRIVACY_POLICY),
    SignOut(R.string.profile_item_sign_out, R.drawable.ic_profile_row, ProfileItemType.SHEET);

    /** The Java-style accessor NavigationActionHandler reads the kind of row by. */
    fun getType(): ProfileItemType = type
}

/** What a row of the account menu opens (NavigationActionHandler, SettingsNavigationLambda). */
enum class ProfileItemType { PERSONAL, ORDERS, REDEEM, NUTRITION, INVITE, SUPPORT, TERMS, PRIVACY_POLICY, SHEET }
