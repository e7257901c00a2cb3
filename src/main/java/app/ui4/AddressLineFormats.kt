package app.ui4

import app.model2.AddressEntity
import app.search.ui.AddressLines

/** Street and number of the address (the search list's first line). */
fun AddressEntity.formatFirstLastName(): String = AddressLines.formatTitle(this)

/** Town and post code of the address (the search list's second line). */
fun AddressEntity.formatRegionLine(): String = AddressLines.formatSubtitle(this)
