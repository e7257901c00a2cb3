/*
 * Three suspend lambdas turn raw inputs into profile screen models. profileUiStateTransform builds
 * the greeting, avatar URL and menu entries from the user and a sign-out flag. pictureUrlTransform
 * picks which picture URL to show around an upload. boostUiTransform maps a loading flag and a
 * boost status to a loading, active or inactive boost model. They keep no state of their own, so
 * each result depends only on its arguments and, for the first, the current build flavor.
 */
package app.profile.state

import android.net.Uri
import app.avatar.ImageSource as AvatarSource
import boost.ActiveBoost
import boost.BoostStatus
import boost.PendingBoost
import boostui.ActiveBoostUi
import boostui.BoostLoading
import boostui.InactiveBoostUi
import config.isLiteBuild
import flavor.AppFlavor
import images.avatarUrl
import menu.ProfileItem
import menu.RowEntry
import menu.SectionEntry
import multiplier.boostBadge
import multiplier.formatMultiplier
import rows.RowPosition
import app.data.config.ResourceText
import uitext.TextDefaults
import app.model2.PlacesUser
import app.model2.UserType

/**
 * A null user is treated as a guest with an empty name; guests get only two menu items, while
 * other users start from every ProfileItem entry.
 */
internal val profileUiStateTransform: suspend (Boolean, PlacesUser?, AvatarSource) -> ProfileUiState =
    { isSigningOut, user, avatar ->
        var name = user?.name ?: ""
        val type = user?.type ?: UserType.Guest
        val items = if (type == UserType.Guest) {
            arrayListOf(
                ProfileItem.TermsAndConditions,
                ProfileItem.Privacy,
            )
        } else {
            ProfileItem.entries.toMutableList()
        }
        if (isLiteBuild(AppFlavor.current)) {
            items.remove(ProfileItem.Nutrition)
            items.remove(ProfileItem.InviteFriends)
        }

        val listItems = items.map { item ->
            val id = item.hashCode()
            // Position of the row inside its visual group, keyed by the item's ordinal.
            val position = if (isLiteBuild(AppFlavor.current)) {
                // Position comes from the enum ordinal, not from the index in the filtered list:
                // in the lite build, ordinal 5 gives Top and ordinal 7 gives Bottom.
                when (item.ordinal) {
                    0, 5 -> RowPosition.Top
                    2, 7 -> RowPosition.Bottom
                    else -> RowPosition.Center
                }
            } else {
                when (item.ordinal) {
                    0, 3, 6 -> RowPosition.Top
                    2, 5, 7 -> RowPosition.Bottom
                    else -> RowPosition.Center
                }
            }
            // PersonalSettings becomes a section entry holding only an id and a title; every other
            // item becomes a row carrying its icon, the item itself, its position and
            // TextDefaults.empty.
            when (item) {
                ProfileItem.PersonalSettings -> SectionEntry(id, ResourceText(item.titleRes, *emptyArray<Any>()))
                else -> RowEntry(
                    id,
                    item.iconRes,
                    ResourceText(item.titleRes, *emptyArray<Any>()),
                    item,
                    position,
                    TextDefaults.empty,
                )
            }
        }

        val helloUser = if (type == UserType.Guest) {
            ResourceText(2131952753, *emptyArray<Any>())
        } else {
            // A non-guest with an empty name falls back to the email, then to an empty string,
            // before it is formatted into the greeting.
            if (name.length == 0) {
                name = user?.email ?: ""
            }
            ResourceText(2131952755, name)
        }

        ProfileUiState(
            helloUser = helloUser,
            userType = type,
            userProfilePictureUrl = avatarUrl(avatar),
            listItems = listItems,
            isSigningOut = isSigningOut,
        )
    }

internal val pictureUrlTransform: suspend (Boolean, AvatarSource, Uri?) -> String =
    { isUploading, avatar, pickedUri ->
        if (isUploading) {
            ""
        } else {
            // While an upload runs, an empty URL is returned; otherwise a picked Uri takes
            // priority over the stored avatar's URL.
            pickedUri?.toString() ?: avatarUrl(avatar)
        }
    }

/**
 * Loading takes precedence over status, so an ActiveBoost arriving while loading still yields
 * BoostLoading.
 */
internal val boostUiTransform: suspend (Boolean, BoostStatus, String) -> Any =
    { isLoading, status, label ->
        if (isLoading) {
            BoostLoading
        } else if (status is ActiveBoost) {
            ActiveBoostUi(
                status.title,
                boostBadge(status.multiplier, null, null),
                formatMultiplier(status.multiplier) + "x",
            )
        } else {
            // A PendingBoost shows its multiplier with an x suffix (a formatted "1.5" becomes
            // "1.5x"), and any other status gets an empty string; the label is passed through
            // unchanged.
            InactiveBoostUi(
                if (status is PendingBoost) formatMultiplier(status.multiplier) + "x" else "",
                label,
            )
        }
    }
