package app.home

import app.food.MenuHeaderState
import app.model2.Business

/** The header the menu screen shows for a stored place (nothing while the place is not stored). */
class HomeRepository {
    fun headerStateOf(business: Business?): MenuHeaderState =
        business?.let { MenuHeaderState(it.name, it.address, !it.orderingPaused) } ?: MenuHeaderState()
}
