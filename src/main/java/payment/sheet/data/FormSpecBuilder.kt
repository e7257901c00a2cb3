/*
 * Builds the ordered list of form specs for a payment form from the factory params' billing
 * configuration and initial values. Construction records each PaymentMethodSpec whose visibility
 * resolves to Always, and turns the country spec on only for CollectionMode.Full. The public lists
 * can be filled before buildSpecs is called, which merges everything in a fixed order.
 */
package payment.sheet.data

import app.cardform.CardFormStateFactory
import app.util.FormSpec
import app.payment2.CollectionMode
import app.payment2.Visibility
import payment.sheet.spec.CountrySpec

class FormSpecBuilder(val arguments: CardFormStateFactory.CardFormStateFactoryParams) {
    val initialSpecs = ArrayList<FormSpec>()
    val serverSpecs = ArrayList<FormSpec>()
    val lateSpecs = ArrayList<FormSpec>()
    val enabledSpecs = LinkedHashSet<PaymentMethodSpec>()
    var countrySpec: Set<String> = setOf()
    var addCountrySpec: Boolean = false

    init {
        for (spec in PaymentMethodSpec.entries) {
            if (spec.resolveVisibility(arguments.billingConfiguration) == Visibility.Always) {
                addIfEnabled(spec)
            }
        }

        if (arguments.billingConfiguration.collectionMode == CollectionMode.Full && arguments.billingConfiguration.collectionMode != CollectionMode.Never) {
            addCountrySpec = true
        }
    }

    /**
     * The output order is initialSpecs, then enabledSpecs in insertion order, then serverSpecs,
     * the country spec and lateSpecs; the country spec is left out when transform returns null.
     */
    fun buildSpecs(): List<FormSpec?> = buildList {
        // Add initial specs
        addAll(initialSpecs)

        // Add enabled specs converted to FormSpec
        enabledSpecs.forEach { spec ->
            add(spec.createSpec(arguments.initialValues))
        }

        // Add server specs
        addAll(serverSpecs)

        // Add country spec if enabled
        if (addCountrySpec) {
            CountrySpec(
                allowedCountryCodes = countrySpec,
            ).transform(arguments.initialValues, arguments.fallbackValues)?.let {
                add(it)
            }
        }

        // Add late specs
        addAll(lateSpecs)
    }

    fun addIfEnabled(
        spec: PaymentMethodSpec,

        ) {
        // Any visibility other than Never is accepted, and since enabledSpecs is a set, a spec
        // added twice appears only once.
        if (spec.resolveVisibility(
                configuration = arguments.billingConfiguration
            ) != Visibility.Never
        ) {
            enabledSpecs.add(spec)
        }
    }


}
