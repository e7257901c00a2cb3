package business.details.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu3.MenuDetailActivityArgs
import app.uistate.SocialLinkUiState
import cards.BusinessInfoCard
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.news.NewsActivity
import details.BusinessDetails
import details.SectionKey
import loading.Done
import loading.Loadable
import loading.Loaded
import loading.Loading
import navigation.AppNavigator
import presence.MenuPresent
import presence.PresenceLoaded
import reviews.ReviewsHandler
import schedule.WorkSchedule
import selectmenu.DisplayMode

/** The business details screen's state: the view model's BusinessDetailsUiState. */
typealias BusinessDetailsState = BusinessDetailsUiState

/**
 * Load state of the screen's content: loading while the place is fetched, then loaded with the
 * reservation part (primary: the menus have been looked up) and the navigation part (secondary:
 * the place has a menu to open).
 */
val BusinessDetailsUiState.content: Loadable
    get() {
        if (isFetching) return Loading
        val presence = menuPresenceState
        val looked = if (presence is PresenceLoaded) Done else Loading
        val present = if (presence is PresenceLoaded && presence.presence is MenuPresent) Done else Loading
        return Loaded(looked, present)
    }

/** Watches the list's nested scroll and records whether the toolbar shows (PreScrollConsumer). */
typealias ToolbarScrollConnection = PreScrollConsumer

/** What the user asks of the business details screen. */
sealed interface BusinessAction {
    /** Shows the menu sheet (as a visit set to open the menu on load does). */
    data object OpenMenu : BusinessAction

    /** Opens the place's menu (MenuDetailsActivity). */
    data object ShowMenu : BusinessAction

    /** Opens the menu selector to order. */
    data object Order : BusinessAction

    /** Dials the place's phone number. */
    data class Call(val phone: String) : BusinessAction

    /** Opens directions to the place. */
    data object Directions : BusinessAction

    /** Opens the place's news. */
    data object News : BusinessAction

    /** Opens the place's offers (the place graph's onOfferTap: its promo-list-route). */
    data object Offers : BusinessAction
}

/** Carries out [action] for the place the view model shows. */
fun handleBusinessAction(
    action: BusinessAction,
    model: BusinessDetailsViewModel,
    context: Context,
    navigator: AppNavigator,
    viewState: BusinessDetailsState,
    onOpenMenu: () -> Unit,
) {
    val orderFunction = model.getLocationDetails().type
    when (action) {
        BusinessAction.OpenMenu -> onOpenMenu()
        BusinessAction.ShowMenu -> model.presentMenu()?.let { menu ->
            val args = MenuDetailActivityArgs(menu.businessId, viewState.merchantId, menu.id, orderFunction, null, null, null)
            context.startActivity(Intent(context, MenuDetailsActivity::class.java).putExtra("args", args))
        }
        BusinessAction.Order -> model.presentMenu()?.let { menu ->
            navigator.navigate("select-menu-route/" + listOf(menu.businessId, menu.id, DisplayMode.Extended.name, orderFunction.name).joinToString("/"))
        }
        is BusinessAction.Call -> {
            val number = BusinessDetailsViewModel.normalizePhone(model, action.phone)
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
        BusinessAction.Directions -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewState.addressOpenUrl)))
        BusinessAction.News -> context.startActivity(Intent(context, NewsActivity::class.java).putExtra("business_id", model.currentBusiness.id))
        BusinessAction.Offers -> navigator.navigate("promo-list-route")
    }
}

/** Opens the place's menu. */
@Composable
fun NavigationButtons(onAction: (BusinessAction) -> Unit) {
    TextButton(onClick = { onAction(BusinessAction.ShowMenu) }) { Text("Menu") }
}

/** Orders from the place (the menu selector). */
@Composable
fun ReservationButton(onAction: (BusinessAction) -> Unit) {
    TextButton(onClick = { onAction(BusinessAction.Order) }) { Text("Order") }
}

/**
 * The sections of the business details list: the place (name, reviews, price level, address,
 * call, directions, share), its menu and order buttons once loaded with its news, events, photos,
 * offers and writing a review, its opening hours, then what it says about itself and its links
 * (its outside services among them).
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.businessDetailsContent(
    listState: LazyListState,
    state: BusinessDetailsState,
    onServiceClick: () -> Unit,
    details: BusinessDetails,
    onShareClick: () -> Unit,
    onEventClick: () -> Unit,
    openArticleDetails: (String) -> Unit,
    onPhotoClick: () -> Unit,
    workSchedule: WorkSchedule,
    onRetry: () -> Unit,
    onSeeAllReviews: () -> Unit,
    onShare: () -> Unit,
    showAllHours: Boolean,
    loadState: Loadable,
    onAction: (BusinessAction) -> Unit,
    context: Context,
    reviewsHandler: ReviewsHandler,
) {
    item(SectionKey.Header) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(state.name, style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onSeeAllReviews) { Text("\u2605 ${state.rating} · ${state.reviewsCount} reviews") }
            if (state.priceLevel.isNotEmpty()) Text(state.priceLevel)
            Text(state.address)
            Row {
                state.phoneNumbers.firstOrNull()?.let { phone ->
                    TextButton(onClick = { onAction(BusinessAction.Call(phone.toString())) }) { Text("Call") }
                }
                TextButton(onClick = { onAction(BusinessAction.Directions) }) { Text("Directions") }
                TextButton(onClick = onShare) { Text("Share") }
            }
        }
    }
    if (loadState is Loading) item { Text("Loading…", Modifier.padding(16.dp)) }
    item(SectionKey.Actions) {
        Row(Modifier.padding(horizontal = 16.dp)) {
            if (loadState is Loaded) AnimatedSections(sections = loadState, onAction = onAction)
            Column {
                TextButton(onClick = { onAction(BusinessAction.News) }) { Text("News") }
                TextButton(onClick = onEventClick) { Text("Events") }
                if (state.photos.isNotEmpty()) TextButton(onClick = onPhotoClick) { Text("Photos") }
                if (state.promoOffers) TextButton(onClick = { onAction(BusinessAction.Offers) }) { Text("Offers") }
            }
            TextButton(onClick = reviewsHandler::writeReview) { Text("Write a review") }
        }
    }
    item(SectionKey.Hours) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            HorizontalDivider()
            Text("Opening hours", Modifier.padding(vertical = 8.dp))
            BusinessInfoCard(Modifier.fillMaxWidth(), details)
        }
    }
    item(SectionKey.Contacts) {
        Column(Modifier.padding(16.dp)) {
            if (state.about.isNotEmpty()) Text(state.about)
            state.socialLinks.forEach { link ->
                // The outside services' item opens their screen; any other link its page.
                if (link is SocialLinkUiState) TextButton(onClick = onServiceClick) { Text(link.name.resolveCompose()) }
                else TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.toString()))) }) { Text(link.toString()) }
            }
        }
    }
}
