package app.address.flow

/** The address list's items, in list order, and whether an address is selected (AddressItemsLoader). */
class BytesWithNames<T>(val items: List<T>, val hasSelection: Boolean)
