// Thin adapter: Wh.a_2 is an R8-merged bag of kotlin top-level functions (OBFUSCATED-MAP.md).
// X = kotlin.ResultKt.throwOnFailure, as the decompiled suspend lambdas call it from Java (the
// failure box kotlin.Result.Failure is internal to Kotlin, so it is reached by its JVM field);
// D = Room's CoroutinesRoom.execute of a write task in a transaction, off the main thread.
package Wh

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object a_2 {
    @JvmStatic
    fun X(result: Any?) {
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    @JvmStatic
    suspend fun <R> D(db: RoomDatabase, task: Callable<R>): R = CoroutinesRoom.execute(db, true, task)
}
