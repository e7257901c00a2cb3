/*
 * Combines availability and enablement lookups into one state for a menu and a category. evaluate
 * asks the repository twice for the same user, once with the menu id and once with the category
 * id, then asks policy whether the category is enabled.
 */
package app.location.access

import app.availability.AvailabilityRepository
import app.menus.MenuRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.hours.HoursResolver
import app.hours.HoursState

class LocationAccessChecker(
    private val repository: AvailabilityRepository,
    private val policy: MenuRepository,
) {
    /**
     * Seed value with all three flags false; evaluate copies it and overwrites every field, so the
     * seed never shows through.
     */
    private val _state =
        MutableStateFlow(MenuAndCategoryAvailabilityState(false, false, false))

    suspend fun evaluate(
        menuId: String,
        categoryId: String,
        userId: String
    ): MenuAndCategoryAvailabilityState {
        val menuAvailable = repository.isAvailableNow(menuId, userId)
        val categoryAvailable = repository.isAvailableNow(categoryId, userId)

        val categoryEnabled = policy.isCategoryEnabled(categoryId)

        return _state.value.copy(
            isMenuAvailable = menuAvailable,
            isCategoryAvailable = categoryAvailable,
            isCategoryEnabled = categoryEnabled
        )
    }

    /** Whether the place is open now by its opening hours in [timeZone] (Open, Closed or NoSchedule). */
    suspend fun openStatus(businessId: String, timeZone: String): HoursState =
        HoursResolver(repository).statusAt(businessId, timeZone)
}
