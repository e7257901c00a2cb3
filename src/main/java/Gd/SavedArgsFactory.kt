package Gd

/**
 * The route arguments the payment view models read (9: the payment route's JSON under
 * "payment-route-args"; 11: the Beldedor screen's "params"): orderdetails.ui.SavedArgsFactory, under
 * the short name the first commit imports.
 */
typealias SavedArgsFactory = orderdetails.ui.SavedArgsFactory
