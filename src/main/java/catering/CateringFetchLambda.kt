/*
 * Streams availability snapshots for a fixed list of menus into a downstream collector, either
 * once or on a fixed interval. Each snapshot pairs every menu with its checker slot and an open
 * flag, sorted with ItemLimit(10).
 */
package catering

import actions.ItemLimit
import app.input.CateringService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.menu.Menu
import app.menu.MenuData

suspend fun collectCateringFetch(
    intervalMs: Long,
    service: CateringService,
    zoneId: String,
    date: String,
    downstream: FlowCollector<Any?>,
    items: List<Menu>
) {
    // A non-positive interval checks once; otherwise the check repeats after each delay.
    val snapshots = flow<Any?> {
        if (intervalMs <= 0L) {
            emit(checkAll(items, service, zoneId, date))
            return@flow
        }
        // With a positive interval this loop never ends by itself and stops only on cancellation
        // or when downstream throws.
        while (true) {
            emit(checkAll(items, service, zoneId, date))
            delay(intervalMs)
        }
    }
    downstream.emitAll(snapshots)
}

private suspend fun checkAll(
    items: List<Menu>,
    service: CateringService,
    zoneId: String,
    date: String
): List<MenuData> {
    val result = ArrayList<MenuData>(items.size)
    for (item in items) {
        val slot = service.checker.findSlot(item, zoneId)
        // The open flag depends only on date, so every item repeats the same lookup.
        val busy = service.businesses.isBusinessOpen(date)
        result.add(MenuData(item, slot, busy))
    }
    return result.sortedWith(ItemLimit(10))
}
