/*
 * Cashback list item of type "credited-cashback", with "+ --" as its default text.
 */
package app.checkout

data class CreditedCashback(val value: String = "+ --") : TypedItem("credited-cashback")
