// Adapter of the name coroutines.RoomCoroutines (the compiled sort-option DAO, PlacesRepository):
// Room's CoroutinesRoom.execute of a write callable, run in a transaction as Room's generated
// suspend writes are.
package coroutines

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object RoomCoroutines {
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
