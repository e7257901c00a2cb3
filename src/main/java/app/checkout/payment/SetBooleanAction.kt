package app.checkout.payment

import app.ui.BusinessDetailsLambda

class SetBooleanAction(
    val callback: BusinessDetailsLambda,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Mode 0 passes true; every other mode passes false.
        when (mode) {
            0 -> callback.invoke(true)
            else -> callback.invoke(false)
        }
    }
}
