package app.menu

import java.time.ZonedDateTime

/** Whether the place takes orders now (the select-menu view model's name for [MenuData.businessIsActive]). */
val MenuData.isOrderingEnabled: Boolean get() = businessIsActive

/** Whether the menu is open now (the select-menu view model's name for [MenuAvailability.isAvailable]). */
val MenuAvailability.isOpen: Boolean get() = isAvailable

/** When the menu's current opening ends. */
val MenuAvailability.closingTime: ZonedDateTime get() = end
