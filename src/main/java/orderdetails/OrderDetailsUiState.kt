package orderdetails

import app.cache.entities.DbOrderEntity
import app.network.dto.NetworkMerchantSummaryResponse
import network.dto.GlobalSettingsResponse
import result.DataState

/**
 * What the order screen shows (OrderDetailsViewModel.uiFlow): the stored order, its merchant's
 * summary as loaded, the last order fetch's message, the display settings and the dialog.
 */
data class OrderDetailsUiState(
    val location: String? = null,
    val displayConfig: GlobalSettingsResponse? = null,
    val orderState: DbOrderEntity? = null,
    val orderData: DataState<NetworkMerchantSummaryResponse?>? = null,
    val dialogState: OrderDetailsDialogState = OrderDetailsDialogState(false),
)

/** Whether the order screen asks the user to confirm cancelling the order. */
data class OrderDetailsDialogState(val isCancelDialogVisible: Boolean)
