/*
 * Renders the promo screen as one scrolling column: a back button, a filter header, one offer card
 * per state item, a retry row and a booking button. The view model comes from hiltViewModel
 * through its Factory, and its uiState flow is collected so that each new state recomposes the
 * column. Filter clicks and retry taps go to callable objects that the view model exposes, while
 * the booking button starts RequestActivity directly with the business id and a request type as
 * extras. The private helpers only lay out and style these rows and hold no state of their own.
 */
package promolist

import promolist.PromoListEventHandler as F_2
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import hilt.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalbenia.tech.business.details.promo.PromoListViewModel
import promolist.RetryAction as DispatchLambda
import app.ui.compose2.AppColors
import com.jalbenia.tech.places.R
import theme.AppTypography
import androidx.compose.foundation.layout.PaddingValues

@Composable
internal fun PromoListScreen(
    modifier: Modifier = Modifier,
    key: String?,
    businessId: String?,
    onBackPressed: () -> Unit,
) {
    // The same key is given to hiltViewModel and to the factory's create call, together with
    // businessId.
    val viewModel = hiltViewModel<PromoListViewModel, PromoListViewModel.Factory>(key = key) { factory ->
        factory.create(key, businessId)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so while
    // the screen is in the background the state keeps its last value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Read here because the booking onClick runs outside composition, where LocalContext cannot be
    // read.
    val context = LocalContext.current

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.screenGradient)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // Stable keys on the fixed rows let LazyColumn keep their identity when the number of
        // offer rows before or after them changes.
        item(key = "back") {
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        }

        // The header shows the size of state.items, which is the same list rendered below it.
        item(key = "filter") {
            FilterSheet(
                itemCount = state.items.size,
                activeFilter = state.activeFilter,
                onEvent = viewModel.filterEvents,
            )
        }

        // Offer rows get no key and are tracked by position, and both profile callbacks are no-ops
        // on this screen.
        items(items = state.items) { item ->
            LoyaltyOfferView(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onStartFillingProfile = {},
                onFillProfile = {},
            )
        }

        // A tap here invokes the view model's retry action with no arguments.
        item(key = "action") {
            ActionRow(dispatch = viewModel.retry)
        }

        item(key = "booking") {
            BookingRequestButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                text = stringResource(id = R.string.navigation_booking),
                onClick = {
                    context.startActivity(
                        Intent(context, RequestActivity::class.java).apply {
                            // Uses the view model's businessId, not this screen's businessId
                            // parameter.
                            putExtra(Extra.OBJECT_ID, viewModel.businessId)
                            putExtra(Extra.INTENT_TYPE, RequestScreenType.BookingRequest)
                        },
                    )
                },
            )
        }
    }
}

/**
 * Header row with a label pinned to the start and a filter button pinned to the end, both centred
 * vertically. With a filter set, the label formats itemCount into promo_subscreen_count and the
 * button shows the emoji title. Without one, the label shows filter_default and the button shows
 * filter_title.
 */
@Composable
private fun FilterSheet(
    modifier: Modifier = Modifier,
    itemCount: Int,
    activeFilter: PromoFilter?,
    onEvent: F_2,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        // Both Text branches reuse the countText reference, which works because only one branch is
        // composed at a time.
        val (countText, selectFilterButton) = createRefs()

        if (activeFilter != null) {
            Text(
                text = stringResource(id = R.string.promo_subscreen_count, itemCount),
                style = AppTypography.bodyMedium,
                color = AppColors.textSecondary,
                modifier = Modifier.constrainAs(countText) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                },
            )
        } else {
            Text(
                text = stringResource(id = R.string.filter_default),
                style = AppTypography.bodyMedium,
                color = AppColors.textSecondary,
                modifier = Modifier.constrainAs(countText) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                },
            )
        }

        // The button only sends OnFilterClick through onEvent and changes no state itself.
        AppButton(
            onClick = { onEvent(PromoListEvent.OnFilterClick) },
            modifier = Modifier.constrainAs(selectFilterButton) {
                centerVerticallyTo(parent)
                end.linkTo(parent.end)
            },
            text = if (activeFilter != null) filterLabel(activeFilter) else stringResource(R.string.filter_title),
            contentColor = AppColors.textPrimary,
            backgroundBrush = AppGradients.primary,
            contentPadding = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
        )
    }
}

/**
 * Button with a fixed height and corner radius taken from the constants at the end of the file.
 */
@Composable
private fun BookingRequestButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(ButtonHeight),
        shape = RoundedCornerShape(ButtonCornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
    ) {
        Text(text = text)
    }
}

/**
 * Centres an AppErrorButton in a full-width row, and its tap calls dispatch.
 */
@Composable
private fun ActionRow(
    modifier: Modifier = Modifier,
    dispatch: DispatchLambda,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        val (actionButton) = createRefs()

        AppErrorButton(
            onClick = { dispatch() },
            modifier = Modifier.constrainAs(actionButton) {
                centerTo(parent)
            },
        )
    }
}

/**
 * Puts a per-filter emoji and a space before the filter's localized title. The when is an
 * exhaustive expression with no else, so a new PromoFilter value will not compile until it is
 * given an emoji here.
 */
@Composable
private fun filterLabel(filter: PromoFilter): String {
    val emoji = when (filter) {
        PromoFilter.MenuPromo -> "\uD83D\uDD16\uFE0F"
        PromoFilter.BusinessSpecialOffers -> "\uD83D\uDCAF\uFE0F"
    }
    return emoji + " " + filter.title()
}

/**
 * Maps each filter to its string resource, and it can only be called from composable code because
 * it reads stringResource.
 */
@Composable
fun PromoFilter.title(): String {
    val label = when (this) {
        PromoFilter.MenuPromo -> R.string.menu_promo_and_discounts
        PromoFilter.BusinessSpecialOffers -> R.string.business_special_offers
    }
    return stringResource(label)
}

/**
 * With a 58.dp height, any corner radius of 29.dp or more gives fully rounded ends, so the 37.dp
 * radius yields a pill shape.
 */
private val ButtonHeight = 58.dp
private val ButtonCornerRadius = 37.dp
