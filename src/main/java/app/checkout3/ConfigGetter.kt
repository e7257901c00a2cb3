/*
 * Reads part of the view model's current configuration on each call: handler id 0 yields
 * paymentConfig, and every other id yields displayConfig.
 */
package app.checkout3

class ConfigGetter(private val viewModel: CheckoutViewModel, val handlerId: Int): () -> Any? {
    override fun invoke(): Any? {
        return if (handlerId == 0) {
            viewModel.configProvider.get().paymentConfig
        } else {
            viewModel.configProvider.get().displayConfig
        }
    }
}
