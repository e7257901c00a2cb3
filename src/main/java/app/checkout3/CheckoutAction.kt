package app.checkout3

/** An action a checkout screen hands to its view model's handleViewAction (CallbackAction, PaymentMethodAction). */
abstract class CheckoutAction
