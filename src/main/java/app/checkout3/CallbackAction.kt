/*
 * Checkout action carrying a one-argument callback; ViewModelEventHandler wraps callbacks in it
 * before passing them to handleViewAction.
 */
package app.checkout3

class CallbackAction(val callback: (Any?) -> Unit): CheckoutAction()
