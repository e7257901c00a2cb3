package app.cache.places

import androidx.room.withTransaction
import app.cache.dao.PlacesInsertAdapter
import app.cache.entities.EventEntity
import network.dto.EventsResponse
import network.dto.RemoteResult

/**
 * Stores one fetched page of a place's events in the events table (the name
 * app.events.ui.EventsViewModelLambda gives the save step; SaveResultLambda's events case does the
 * same and is not in the build yet). A refresh first deletes the place's stored events, in the same
 * transaction. A missing price or attendee count is stored as -1. [continuation] is the unused
 * first argument of the compiled lambda's constructor.
 */
class BusinessPageFetch(
    continuation: Any?,
    private val store: BusinessRepository,
    private val businessId: String,
    private val entityType: Int,
) : suspend (Boolean, RemoteResult) -> Unit {

    override suspend fun invoke(clear: Boolean, result: RemoteResult) {
        if (result !is EventsResponse) return
        val dao = store.dao
        val entities = result.events.orEmpty().filterNotNull().map {
            EventEntity(it.id, it.business.id, it.title ?: "", it.description ?: "", it.from ?: "", it.to ?: "",
                it.price ?: -1, it.mediaLinks.orEmpty().filterNotNull(), it.attendeeCount ?: -1)
        }
        store.db.withTransaction {
            if (clear) {
                // DELETE FROM events WHERE business_id =?
                val statement = dao.serviceLoader.acquire()
                statement.bindString(1, businessId)
                try {
                    statement.executeUpdateDelete()
                } finally {
                    dao.serviceLoader.release(statement)
                }
            }
            PlacesInsertAdapter(dao, dao.database, 1).insert(entities)
        }
    }
}
