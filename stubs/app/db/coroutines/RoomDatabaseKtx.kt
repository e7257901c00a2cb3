// Adapter: app.db.coroutines.RoomDatabaseKtx stands for Room's CoroutinesRoom.execute as the compiled
// DAOs call it: a callable run off the main thread, in a transaction when asked (runInTransaction: a write).
package app.db.coroutines

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object RoomDatabaseKtx {
    @JvmStatic
    suspend fun <R> runCancellableInTransaction(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)

    @JvmStatic
    suspend fun <R> runInTransaction(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
