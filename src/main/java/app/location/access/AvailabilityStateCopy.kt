package app.location.access

/** The data-class copy that LocationAccessChecker calls on the Java state. */
fun MenuAndCategoryAvailabilityState.copy(
    isMenuAvailable: Boolean = this.isMenuAvailable,
    isCategoryAvailable: Boolean = this.isCategoryAvailable,
    isCategoryEnabled: Boolean = this.isCategoryEnabled,
) = MenuAndCategoryAvailabilityState(isMenuAvailable, isCategoryAvailable, isCategoryEnabled)
