/*
 * Keeps the current user's address lines live: each new user id makes flatMapLatest drop the
 * previous query and start a Room flow that reruns it whenever the addresses table changes.
 */
package order

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import usecase.UserIdUseCase

/** The signed-in user's saved addresses (their full lines), latest first. */
class AddressUseCase(userIdUseCase: UserIdUseCase, database: RoomDatabase) {
    @OptIn(ExperimentalCoroutinesApi::class)
    val addresses: Flow<List<String>> = userIdUseCase().flatMapLatest { userId ->
        CoroutinesRoom.createFlow(database, false, arrayOf("addresses")) {
            // A null address line comes back as an empty string.
            database.query(SimpleSQLiteQuery("SELECT full_address_line FROM addresses WHERE user_id = ? ORDER BY record_time DESC", arrayOf(userId)))
                .use { c -> buildList { while (c.moveToNext()) add(c.getString(0) ?: "") } }
        }
    }
}
