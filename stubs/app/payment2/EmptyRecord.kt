// Card payment SDK stand-in (a payment gateway, GUIDE §5): the kinds of the payment sheet's option
// entries (AddCardOption, GooglePayOption, LinkOption report theirs; options.CardOption is a saved card).
package app.payment2

enum class EmptyRecord { AddCard, GooglePay, Link, Card }
