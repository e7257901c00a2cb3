package menupresence

import app.menus.MenuRepository
import catering.QueryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import presence.MenuPresent
import presence.NoMenu
import presence.PresenceLoaded

/** Whether a place has a menu, from the menus stored for it. */
class MenuPresenceStateFactory(private val menus: MenuRepository) {
    fun create(businessId: String): MenuPresenceState = MenuPresenceState(menus.observeMenus(businessId))
}

class MenuPresenceState(menus: Flow<List<app.menu.Menu>>) {
    /** The presence of the place's first enabled menu, again whenever its stored menus change. */
    val A: Flow<QueryResult> = menus.map { list -> PresenceLoaded(list.firstOrNull { it.enabled }?.let(::MenuPresent) ?: NoMenu) }
}
