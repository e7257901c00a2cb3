package presence

import app.menu.Menu
import catering.QueryResult

/** Whether a place has a menu to open, as the details screen waits for it. */
sealed interface MenuPresence

/** The place's menu that the details screen opens. */
data class MenuPresent(val menu: Menu) : MenuPresence

/** The place has no enabled menu. */
data object NoMenu : MenuPresence

/** The place's menus are not read yet. */
data object PresenceLoading : QueryResult

/** The place's menus are read: [presence] says whether one can be opened. */
data class PresenceLoaded(val presence: MenuPresence) : QueryResult
