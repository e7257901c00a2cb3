/*
 * Pairs a country with its selection and arrow flags for a selectable country list.
 */
package app.selmenix

import app.model2.Country
import selection.SelectableItem

data class CountryItem(
    val country: Country,
    val isSelected: Boolean,
    val showArrow: Boolean,
) : SelectableItem("cs_country", country.name)
