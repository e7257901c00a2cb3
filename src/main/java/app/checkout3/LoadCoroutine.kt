/*
 * Runs the view model's loader on its configuration and returns whatever load returns.
 */
package app.checkout3

class LoadCoroutine(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() = viewModel.loader.load(viewModel.configuration)
}
