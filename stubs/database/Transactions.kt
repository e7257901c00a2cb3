// Adapter of database.withTransaction (Room's RoomDatabase.withTransaction, room-ktx): runs a
// compiled suspend block (a Function1 over its continuation, as the decompiled lambdas are) in one
// Room transaction.
package database

import androidx.room.RoomDatabase
import androidx.room.withTransaction as roomTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
suspend fun withTransaction(db: RoomDatabase, block: Function1<*, *>): Any? =
    db.roomTransaction {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> (block as (Continuation<Any?>) -> Any?)(cont) }
    }
