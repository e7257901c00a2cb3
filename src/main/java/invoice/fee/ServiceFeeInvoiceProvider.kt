/*
 * Builds the service-fee invoice link for an order, or returns Absent. The checks run in order,
 * and the first one that matches returns Absent: an empty user id, a null order or business, a
 * business outside Saudi Arabia, a non-delivery order, or a status other than OrderGiven. Only
 * when all checks pass is a URL built from the base URL, the order id and the user id as token.
 */
package invoice.fee

import config.AppConfig
import config.baseUrl
import app.auth.SessionMigrator
import app.model.Order
import app.model.OrderStatus
import app.model.OrderType
import app.model2.Business
import region.isSaudiArabia

class ServiceFeeInvoiceProvider(
    private val config: AppConfig,
    private val sessionStateUseCase: SessionMigrator,
) {
    internal suspend fun getServiceFeeInvoiceUrl(
        order: Order?,
        business: Business?,
    ): InvoiceResult {
        val token = sessionStateUseCase.fetchUserId()
        return when {
            token.isEmpty() -> InvoiceResult.Absent
            order == null -> InvoiceResult.Absent
            business == null -> InvoiceResult.Absent
            !business.isSaudiArabia() -> InvoiceResult.Absent
            order.type != OrderType.Delivery -> InvoiceResult.Absent
            order.status != OrderStatus.OrderGiven -> InvoiceResult.Absent
            else -> PresentInvoice(
                "${config.baseUrl}/invoices/orders/${order.id}/service-fee-invoice" +
                    "?token=${sessionStateUseCase.fetchUserId()}",
            )
        }
    }
}
