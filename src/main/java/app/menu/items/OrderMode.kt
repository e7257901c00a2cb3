package app.menu.items

/** Names the select-menu code gives selectmenu.DisplayMode. */
typealias OrderMode = selectmenu.DisplayMode
typealias AddressDao = selectmenu.DisplayMode
typealias Mode = selectmenu.DisplayMode
