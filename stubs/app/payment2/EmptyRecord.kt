// Card payment SDK stand-in (a payment gateway, GUIDE §5): the kinds of the payment sheet's option
// entries (AddCardOption, GooglePayOption, LinkOption report theirs); only the kinds the code names.
package app.payment2

enum class EmptyRecord { AddCard, GooglePay, Link }
