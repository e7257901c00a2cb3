/*
 * Suspending wrapper that calls the view model's refresh, so it can serve as a coroutine body.
 */
package app.checkout3

class RefreshCoroutine(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.refresh()
    }
}
