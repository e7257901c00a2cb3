package app.availability

import androidx.room.CoroutinesRoom
import app.model2.Availability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.OwnerType
import java.time.DayOfWeek
import java.util.concurrent.Callable

/** The owner's opening hours, Monday to Sunday (a day without hours is left out), again whenever they are stored anew. */
fun AvailabilityRepository.availabilities(ownerId: String, ownerType: OwnerType): Flow<List<Availability>> =
    CoroutinesRoom.createFlow(database.db, false, arrayOf("availabilities"), Callable { Unit })
        .map { DayOfWeek.entries.mapNotNull { day -> getFirstAvailability(ownerId, day) } }
