// Adapter: one half of Room's EntityUpsertionAdapter as the compiled DAO tasks call it (F1_2.x and
// F1_2.y): insert through the insertion adapter, update through the update adapter.
package app.callbacks

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter

class EntityWriteAdapter(
    private val insertion: EntityInsertionAdapter<Any?>?,
    private val updating: EntityDeletionOrUpdateAdapter<Any?>?,
) {
    fun insert(entity: Any?) = insertion!!.insert(entity)

    fun update(entity: Any?) = updating!!.handle(entity)
}
