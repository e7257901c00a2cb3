/*
 * Invoice result that carries the service-fee invoice URL; toString prints it.
 */
package invoice.fee

internal data class PresentInvoice(
    val url: String,
) : InvoiceResult {
    override fun toString(): String = "Present(url=$url)"
}
