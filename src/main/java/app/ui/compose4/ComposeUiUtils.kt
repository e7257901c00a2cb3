package app.ui.compose4

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import util.KeyFormatter

object ComposeUiUtils {
    /** The key a location's stored pages and filter options go under (see [KeyFormatter]). */
    @JvmStatic
    fun formatCoordinates(latLng: Pair<Double, Double>): String = KeyFormatter.format(latLng)

    /** Throws the failure a resumed coroutine step carries (kotlin.ResultKt.throwOnFailure). */
    @JvmStatic
    fun throwIfFailure(result: Any?) = Wh.a_2.X(result)

    /** Runs [task] as a write in one transaction, off the main thread (Room's CoroutinesRoom.execute). */
    @JvmStatic
    suspend fun <R> runInTransaction(db: RoomDatabase, task: Callable<R>): R = CoroutinesRoom.execute(db, true, task)
}
