package form.state

import elements.IdentifierSpec
import formui.FooterEntry
import formui.FormEntry
import formui.TrailingEntry

/**
 * This object contains functions used to combine and sort the form's state.
 * */
internal object FormFunctions {
    /**
     * Combines the hidden identifiers of the card billing element
     * with the externally hidden identifiers.
     */
    val combineIdentifiers: (Set<IdentifierSpec>, Set<IdentifierSpec>) -> Set<IdentifierSpec> =
        { cardBillingIdentifiers, externalHiddenIdentifiers ->
            externalHiddenIdentifiers + cardBillingIdentifiers
        }

    /**
     * Finds the last text field identifier that is not hidden.
     * */
    val lastTextFieldController: (Set<IdentifierSpec>, List<IdentifierSpec>) -> IdentifierSpec? =
        { hiddenIds, textFieldControllerIds ->
            textFieldControllerIds.lastOrNull {
                // Null when the list is empty or every identifier in it is hidden.
                it !in hiddenIds
            }
        }

    /**
     * Represents a rule used to sort [FormEntry] items, placing
     * [FooterEntry] and [TrailingEntry] items after the others.
     * */
    val compareByType: (FormEntry, FormEntry) -> Int =
        { firstItem, secondItem ->
            when {
                // Footer and trailing entries rank after any other entry. A stable sort keeps the
                // original order among the rest, because those pairs compare as 0.
                firstItem is FooterEntry || firstItem is TrailingEntry ->
                    if (secondItem is FooterEntry || secondItem is TrailingEntry) 0 else 1

                // Reached only when the first item is neither a footer nor a trailing entry.
                secondItem is FooterEntry || secondItem is TrailingEntry -> -1

                else -> 0
            }
        }
}
