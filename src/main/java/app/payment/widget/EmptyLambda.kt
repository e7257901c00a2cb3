/*
 * Five do-nothing lambdas, two serving as default form-event callbacks.
 */
package app.payment.widget

object EmptyLambda {
    val noOpA: () -> Unit = {}

    val noOpB: () -> Unit = {}

    val noOpC: () -> Unit = {}

    val noOpD: () -> Unit = {}

    val noOpE: () -> Unit = {}
}
