package invoice.fee

/** The service-fee invoice of an order: [PresentInvoice] with its url, or [Absent]. */
internal sealed interface InvoiceResult {
    data object Absent : InvoiceResult {
        override fun toString(): String = "Absent"
    }
}
