// Adapter: a second name of app.callbacks.EntityInsertionAdapter (Room's EntityInsertionAdapter).
package app.callbacks

import androidx.room.RoomDatabase

abstract class InsertAdapter(database: RoomDatabase) : EntityInsertionAdapter(database)
