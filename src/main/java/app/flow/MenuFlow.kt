package app.flow

import app.food2.DbMenuEntity
import app.menu.Menu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A place's stored menus as the screens read them (the compiled code tells its flows apart by [kind]). */
class MenuFlow(private val source: Flow<List<DbMenuEntity>>, private val kind: Int) : Flow<List<Menu>> {
    override suspend fun collect(collector: FlowCollector<List<Menu>>) = source.collect { rows ->
        collector.emit(rows.map { Menu(it.id, it.enabled, it.businessId, it.name, ArrayList<Any>(it.orderFunctions.filterNotNull()), it.type) })
    }
}
