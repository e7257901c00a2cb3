package model

/** The menu item picked on the add-to-basket screen, once loaded; [name] is its id on the menu and in the basket. */
data class CardOwner(val name: String)
