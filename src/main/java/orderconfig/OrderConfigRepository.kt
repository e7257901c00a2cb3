package orderconfig

import app.model.Order
import app.model2.Business
import invoice.fee.InvoiceResult
import invoice.fee.ServiceFeeInvoiceProvider

/**
 * The order screen's invoice source (OrderDetailsViewModel's fifth dependency): the service-fee
 * invoice provider under the name the view model gives it.
 */
typealias OrderConfigRepository = ServiceFeeInvoiceProvider

/** The order's service-fee invoice link, as the order screen's state builder asks for it. */
internal suspend fun ServiceFeeInvoiceProvider.resolveInvoice(order: Order?, business: Business?): InvoiceResult =
    getServiceFeeInvoiceUrl(order, business)
