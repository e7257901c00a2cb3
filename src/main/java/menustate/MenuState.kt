package menustate

import app.menu.Menu
import app.model2.Availability

/** The menu chosen on the details screen, with the place's opening hours and whether it is loading. */
data class MenuState(
    val menu: Menu? = null,
    val availabilities: List<Availability> = emptyList(),
    val isLoading: Boolean = false,
)
