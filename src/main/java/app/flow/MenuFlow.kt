package app.flow

import app.flow.mapping.MappingCollector
import app.food2.DbMenuEntity
import app.menu.Menu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A place's stored menus as the screens read them (the compiled code tells its flows apart by
 * [kind]): the first commit's mapping, MappingCollector's case 7 (order functions read as
 * OrderType, unknown ones dropped).
 */
class MenuFlow(private val source: Flow<List<DbMenuEntity>>, private val kind: Int) : Flow<List<Menu>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Menu>>) =
        source.collect(MappingCollector(collector as FlowCollector<Any?>, 7))
}
