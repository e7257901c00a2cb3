package app.filter

import blocks.Block

/** The menu's categories with the dishes that match the search term, and the currency their prices are in. */
data class FilteredItems(val items: List<Block>, val currencyCode: String = "")
