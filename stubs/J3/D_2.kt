// Adapter of the short name J3.D_2: Room's RoomSQLiteQuery; j = bindString, g = release.
package J3

import androidx.room.RoomSQLiteQuery

typealias D_2 = RoomSQLiteQuery

fun RoomSQLiteQuery.j(index: Int, value: String) = bindString(index, value)

fun RoomSQLiteQuery.g() = release()
