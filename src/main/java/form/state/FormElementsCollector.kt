package form.state

import collectors.FunctionCollector
import elements.AddressElement
import elements.BillingAddressElement
import elements.SameAsShippingElement
import elements.SectionElement
import kotlinx.coroutines.CoroutineScope
import shared.ElementUpdater

/**
 * Collects the address values of the form's address element into an updater
 * for the form's same-as-shipping element.
 */
internal class FormElementsCollector(

    val viewModel: FormViewModel,

    ) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the first same-as-shipping field across all sections is used. When there is none,
     * ElementUpdater still receives null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val sameAsShippingElement = viewModel.elements.filterIsInstance<SectionElement>()
            .flatMap { it.fields }
            .filterIsInstance<SameAsShippingElement>()
            .firstOrNull()

        // Falls back to the address element nested in a billing address element.
        val addressElement = viewModel.elements.filterIsInstance<SectionElement>()
            .flatMap { it.fields }
            .filterIsInstance<AddressElement>()
            .firstOrNull()
            ?: viewModel.elements.filterIsInstance<SectionElement>()
                .flatMap { it.fields }
                .filterIsInstance<BillingAddressElement>()
                .firstOrNull()
                ?.addressElement

        // Suspends for as long as the address flow keeps emitting. Without an address element or
        // controller it returns at once and collects nothing.
        addressElement?.controller?.addressFlow?.collect(
            FunctionCollector(ElementUpdater(sameAsShippingElement, 14), 19)
        )
    }

}
