package app.search.ui

import app.model2.AddressEntity

/** What the search screen remembers of the address picked last ([address]; null before any). */
data class LinkRecord(val address: AddressEntity?)
