package business

import app.menu.Menu
import app.model2.Availability
import menustate.MenuState

/** Builds the state of the menu chosen on the details screen. */
class MenuUseCase {
    fun menuState(menu: Menu, availabilities: List<Availability>, loading: Boolean): MenuState =
        MenuState(menu, availabilities, loading)
}
