/*
 * Maps each incoming menu to MenuData, which holds the menu's slot from the checker and the open
 * flag looked up for the stored date. A null menu is forwarded as null without any lookups.
 */
package catering

import app.input.CateringService
import kotlinx.coroutines.flow.FlowCollector
import app.menu.Menu
import app.menu.MenuData

class SlotAvailabilityCollector(
    private val downstream: FlowCollector<MenuData?>,
    private val service: CateringService,
    private val zoneId: String,
    private val date: String,
) : FlowCollector<Menu?> {
    override suspend fun emit(value: Menu?) {
        if (value == null) {
            downstream.emit(null)
            return
        }
        val slot = service.checker.findSlot(value, zoneId)
        val busyNow = service.businesses.isBusinessOpen(date)
        downstream.emit(MenuData(value, slot, busyNow))
    }
}
