/*
 * Lays out a business card in one ConstraintLayout, reading every field from a nullable
 * BusinessUiItem, so a null item still composes with empty strings, no tags and no badge. Children
 * hang from one another top to bottom: divider, title, description, info line, badges row, tags,
 * then address with the opening status under it. The bookmark icon is pinned to the top end and
 * the check mark to the bottom end. The divider is composed only when showDivider is true.
 */
package app.list.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose2.dividerColor
import app.compose2.iconTintColor
import app.data.config.EmptyUiText
import app.data.config.resolveText
import app.data.config.resolveUiText
import app.list.businessSubtitle
import app.list.state.BusinessUiItem
import app.ui.common.HighlightBadge
import app.ui.common.iconArea
import app.ui.info.BusinessInfo
import app.ui.status.OpeningStatus

/**
 * Card of a business in the list: name, description, info line, badges, tags, opening status
 * and address, with a bookmark and a check mark on the right.
 */
@Composable
fun BusinessItem(item: BusinessUiItem?, showDivider: Boolean, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        // One reference per child; the divider reference is bound only when showDivider is true.
        val (title, description, divider, bookmark, check, info, badges, tags, footer, status, address) = createRefs()
        // A business without opening information counts as open.
        val isOpen = item?.business?.openingInfo?.isOpen ?: true
        BusinessTitle(
            Modifier.constrainAs(title) {
                // Hangs from the divider's bottom, so the title starts below the divider when one
                // is drawn.
                top.linkTo(divider.bottom)
                start.linkTo(parent.start)
            },
            item?.business?.name ?: "",
            isOpen
        )
        BusinessDescription(
            Modifier.constrainAs(description) {
                top.linkTo(title.bottom)
                start.linkTo(title.start)
                // The end link keeps the description's horizontal space bounded by the bookmark
                // icon.
                end.linkTo(bookmark.start)
            },
            item?.business?.description ?: ""
        )
        BusinessInfo(
            Modifier.constrainAs(info) {
                top.linkTo(description.bottom)
                start.linkTo(description.start)
            },
            resolveText(item?.business?.primaryInfo),
            resolveUiText(item?.business?.secondaryInfo)
        )
        Row(
            modifier = Modifier.constrainAs(badges) {
                top.linkTo(info.bottom)
                start.linkTo(description.start)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Comparing with true treats a null item or a null flag as not highlighted, leaving
            // the row empty.
            if (item?.business?.highlighted == true) {
                HighlightBadge()
            }
        }
        BusinessTags(
            Modifier.constrainAs(tags) {
                top.linkTo(badges.bottom)
                start.linkTo(description.start)
            },
            item?.tags ?: emptyList()
        )
        OpeningStatus(
            Modifier.constrainAs(status) {
                // Linked to the address's bottom, so the status line appears under the address.
                top.linkTo(address.bottom)
                start.linkTo(address.start)
            },
            item?.business?.openingInfo?.isOpen,
            item?.business?.openingInfo?.text ?: EmptyUiText
        )
        BusinessAddress(
            Modifier.constrainAs(address) {
                // The address sits under the tags, below the info line and the badges.
                top.linkTo(tags.bottom)
                start.linkTo(title.start)
            },
            item?.business?.address?.text ?: "",
            item?.business?.let { businessSubtitle(it) } ?: ""
        )
        Icon(
            painterResource(2131231035),
            "bookmark",
            Modifier
                .iconArea(0f)
                .constrainAs(bookmark) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            iconTintColor()
        )
        Image(
            painterResource(2131231034),
            "check",
            Modifier
                .iconArea(0f)
                .constrainAs(check) {
                    // Bottom end of the card, opposite the bookmark at the top end.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        )
        if (showDivider) {
            HorizontalDivider(
                Modifier
                    .padding(top = 6.dp, bottom = 6.dp)
                    .constrainAs(divider) {
                        top.linkTo(parent.top)
                        start.linkTo(title.start)
                    },
                1.dp,
                dividerColor()
            )
        }
        BusinessFooter(
            Modifier.constrainAs(footer) {
                // The footer links to the tags' bottom, the same anchor the address uses.
                top.linkTo(tags.bottom)
                start.linkTo(parent.start)
            }
        )
    }
}
