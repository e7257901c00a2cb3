package form.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arguments.FormArguments
import common.ValueFlow
import elements.FormElement
import elements.IdentifierSpec
import elements.SectionElement
import elements.combineAsStateFlow
import elements.stateFlowOf
import filters.FormValuesFilter
import flows.DerivedStateFlow
import formui.CardBillingElement
import formui.CombinedFlow
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mapping.MappedFlow
import shared.FlowValuesProducer
import transforms.FilterTransform

/**
 * This [ViewModel] combines the field values and the hidden identifiers
 * of all the individual form elements.
 *
 * @param formArguments Arguments that supply the default billing details.
 */
internal class FormViewModel(
    val elements: List<FormElement>,
    val formArguments: FormArguments,
) : ViewModel() {

    /**
     * Contains the state of all hidden identifiers reported to this [ViewModel].
     * */
    val combinedState: DerivedStateFlow<Set<IdentifierSpec>>

    /**
     * Contains the field values of the form combined with the hidden identifiers.
     * */
    val formState: Flow<FormFieldValues?>

    /**
     * The last text field identifier not hidden on the form, or null when every one is hidden or
     * there are none.
     */
    val hiddenIdentifiersState: DerivedStateFlow<IdentifierSpec?>

    init {
        // Only the first card billing element found across sections supplies hidden identifiers.
        val sectionLayoutController = elements.filterIsInstance<SectionElement>()
            .flatMap { it.fields }
            .filterIsInstance<CardBillingElement>()
            .firstOrNull()

        // Starts empty, so until it emits, combinedState equals the card billing element's hidden
        // identifiers.
        val identifiersFlow = MutableStateFlow(emptySet<IdentifierSpec>())

        // Launched in viewModelScope, so collection of the address flow is cancelled when this
        // ViewModel is cleared.
        viewModelScope.launch(block = FormElementsCollector(this))

        // Without a card billing element this falls back to a constant empty set, so the
        // combination always has two inputs. The result is their union, and duplicates collapse.
        combinedState = combineAsStateFlow(
            sectionLayoutController?.hiddenIdentifiers
                ?: stateFlowOf(emptySet<IdentifierSpec>()),
            identifiersFlow,
            FormFunctions.combineIdentifiers
        )

        // Each buildElementsFlow call builds a separate combined flow, so initial and user-entered
        // values come from distinct flows.
        val initialFieldValues = MappedFlow(buildElementsFlow(), 10)

        val userEnteredValues = MappedFlow(buildElementsFlow(), 11)

        // Default values are only attached when the configuration asks for it.
        val requiredOnShowPairs = LinkedHashMap<IdentifierSpec, String>()
        // Defaults are collected only when this flag is set and billing details exist. Null fields
        // are skipped, so the map may stay empty. LinkedHashMap keeps insertion order: name,
        // email, phone, then the address fields.
        if (formArguments.billingConfiguration.attachDefaultsToPaymentMethod) {
            formArguments.billingDetails?.let { billingDetails ->
                billingDetails.name?.let { requiredOnShowPairs[IdentifierSpec.Name] = it }
                billingDetails.email?.let { requiredOnShowPairs[IdentifierSpec.Email] = it }
                billingDetails.phone?.let { requiredOnShowPairs[IdentifierSpec.Phone] = it }
                billingDetails.address?.line1?.let { requiredOnShowPairs[IdentifierSpec.Line1] = it }
                billingDetails.address?.line2?.let { requiredOnShowPairs[IdentifierSpec.Line2] = it }
                billingDetails.address?.city?.let { requiredOnShowPairs[IdentifierSpec.City] = it }
                billingDetails.address?.postalCode?.let { requiredOnShowPairs[IdentifierSpec.PostalCode] = it }
                billingDetails.address?.state?.let { requiredOnShowPairs[IdentifierSpec.State] = it }
                billingDetails.address?.country?.let { requiredOnShowPairs[IdentifierSpec.Country] = it }
            }
        }

        // The filter receives the same flows that are combined below, together with the default
        // pairs.
        val valuesFilter = FormValuesFilter(
            userEnteredValues,
            combinedState,
            initialFieldValues,
            requiredOnShowPairs
        )

        /**
         * Combines the current field values with the hidden identifiers.
         * */
        formState = combine(
            userEnteredValues,
            combinedState,
            initialFieldValues,
            FilterTransform(2, null, valuesFilter)
        )

        // One identifier flow per element, in element order.
        val textFieldIdentifierFlows = elements.map { it.getTextFieldIdentifiers() }

        // With no elements there is nothing to combine, so a constant empty list is used instead.
        val textFieldIdentifiers = if (textFieldIdentifierFlows.isEmpty()) {
            stateFlowOf(emptyList<List<IdentifierSpec>>().toList().flatten())
        } else {
            CombinedFlow(textFieldIdentifierFlows.toList().toTypedArray(), 16)
        }

        /**
         * Picks the last text field identifier
         * that is not hidden on the overall form.
         * */
        hiddenIdentifiersState = combineAsStateFlow(
            combinedState,
            DerivedStateFlow(
                textFieldIdentifiers,
                FlowValuesProducer(15, textFieldIdentifierFlows)
            ),
            FormFunctions.lastTextFieldController
        )
    }

    /**
     * This method returns a [Flow] that combines the field values of all the elements.
     * */
    fun buildElementsFlow(): Flow<*> =
        if (elements.isEmpty()) {
            // With no elements a single-value flow of an empty list is returned instead of
            // combining zero flows.
            ValueFlow(emptyList<Any>(), 6)
        } else {
            CombinedFlow(
                elements.map { it.getFormFieldValueFlow() }.toList().toTypedArray(),
                15
            )
        }
}
