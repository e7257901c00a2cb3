// Card payment SDK stand-in (a payment gateway, GUIDE §5): the pay button's processing state that
// payment.ui.AnimatedContentTransition draws (nothing, a spinner, or the done mark, after which
// DelayedInvokeCoroutine runs onFinished).
package status

sealed interface ActionState

object ActionIdle : ActionState

object ActionLoading : ActionState

class ActionDone(val onFinished: () -> Unit) : ActionState
