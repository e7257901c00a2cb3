package app.util

import app.food2.DbMenuEntity
import app.menu.LineCategory
import unnamed.NetworkMenuDto

/** Menu rows from the API's menus (what MenuRepository calls LinkRecord.toEntity). */
object LinkRecord {
    /** The stored row of [dto] for [businessId]; null for a menu without an id. */
    fun toEntity(businessId: String, dto: NetworkMenuDto): DbMenuEntity? {
        val id = dto.id?.takeIf { it.isNotEmpty() } ?: return null
        val type = LineCategory.entries.firstOrNull { it.name.equals(dto.type, ignoreCase = true) } ?: LineCategory.Na
        return DbMenuEntity(0, id, dto.enabled ?: true, businessId, dto.name.orEmpty(), dto.orderFunctions.orEmpty(), type)
    }
}
