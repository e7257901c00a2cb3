/*
 * Chooses the main destination from sign-in, merchant and notification state, checked in that
 * order, and each result carries the given online flag. Signed-out users and users without a
 * merchant get fixed destinations before any repository call. Otherwise business ids are loaded,
 * except for the PlacesApp variant, which gets an empty list.
 */
package app.main

import app.deeplink.DeepLinkResult
import com.jalbenia.tech.places.MainActivityViewModel

class MainStateLoader(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke(
        isSignedIn: Boolean,
        hasMerchant: Boolean,
        isOnline: Boolean,
        pendingState: MainNotificationState,
        pendingLabel: DeepLinkResult,
    ): MainUiState {
        if (!isSignedIn) {
            return MainUiState(
                destination = BatchOwner,
                isOnline = isOnline,
            )
        }
        if (!hasMerchant) {
            return MainUiState(
                destination = BasketQueryCallable,
                isOnline = isOnline,
            )
        }

        val merchant = AppConfig.appVariant
        val businessIds = if (merchant == AppVariant.PlacesApp) {
            emptyList()
        } else {
            viewModel.businessRepository.getBusinessIdsByMerchant(merchant.merchantId)
        }
        val businessId = businessIds.firstOrNull().orEmpty()

        val unreadNotification = pendingState.notification?.notification?.takeUnless {
            pendingState.isHandled
        }

        val pendingTab = when {
            unreadNotification?.action == NotificationType.Wallet -> WalletDestination
            else -> HomeDestination
        }

        // Only an order notification is consumed here. isHandled is set on the shared state, so a
        // later call will not route to the same order, while a wallet notification stays
        // unhandled.
        val pendingOrder = if (!pendingState.isHandled && unreadNotification?.action == NotificationType.Order) {
            pendingState.isHandled = true
            OrderDestination(unreadNotification.id)
        } else {
            null
        }

        // Exactly one id yields BusinessDetails; zero ids, as for PlacesApp, or several ids give
        // MissingBusiness.
        val business = if (businessIds.size == 1) {
            BusinessDetails(
                businessId = businessId,
                merchantId = merchant.merchantId,
                sid = viewModel.businessRepository.getBusinessSid(businessId),
            )
        } else {
            MissingBusiness
        }

        return MainUiState(
            destination = BasketAmountUpdateCallable(
                tab = pendingTab,
                order = pendingOrder,
                label = pendingLabel,
                businessDetails = business,
            ),
            isOnline = isOnline,
        )
    }
}
