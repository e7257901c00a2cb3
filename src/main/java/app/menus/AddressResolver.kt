package app.menus

import app.flow.MenuFlow
import app.menu.Menu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The menu lookup that MenuSelectorViewModel keeps as its menuRepository: the merged
 * app/address/AddressResolver.kt (which does not compile as a whole) holds it under this name;
 * this is a compiling copy of the one member the selector calls.
 */
class AddressResolver(private val menus: MenuDao) {
    /** The stored menu [menuId], or null while it is not stored. */
    fun resolveAddress(menuId: String): Flow<Menu?> = MenuFlow(menus.observeMenu(menuId), 18).map { it.firstOrNull() }
}
