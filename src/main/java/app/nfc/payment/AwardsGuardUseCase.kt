package app.nfc.payment

import androidx.room.CoroutinesRoom
import app.model2.LoyaltyData
import app.perks.data.PlacesRepository
import java.util.concurrent.Callable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import rewards.query.DbAwardQuery
import usecase.UserIdUseCase

/**
 * The signed-in user's stored awards, each with its perk, the perk's activation and its merchant,
 * read again whenever the awards, perks, activations or merchants tables change. Awards of a
 * disabled perk are left out.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AwardsGuardUseCase(private val userIdUseCase: UserIdUseCase, private val placesRepository: PlacesRepository) {

    /** The signed-in user; a new user restarts the flows that hang on it. */
    val changes = UserChanges(userIdUseCase)

    /** The user's award of the perk [perkId], or null while the user holds none. */
    fun perkFlow(perkId: String): Flow<AwardOfPerk?> = userIdUseCase().flatMapLatest { userId ->
        stored { placesRepository.db.awardDao().awardsWithRelations(userId, perkId) }
    }.map { awards -> awards.firstOrNull()?.let { AwardOfPerk(it, placesRepository) } }

    /** All of the user's awards, as the wallet shows them. */
    val awards: Flow<List<LoyaltyData>> = userIdUseCase().flatMapLatest { userId ->
        stored { placesRepository.db.awardDao().awardsWithRelations(userId) }
    }.map { awards -> awards.map { AwardOfPerk(it, placesRepository).perkDetails() } }

    private fun stored(read: () -> List<DbAwardQuery>): Flow<List<DbAwardQuery>> =
        CoroutinesRoom.createFlow(placesRepository.db, false, TABLES, Callable { read().filter { it.perkQuery?.perk?.enabled != false } })

    class UserChanges(private val userIdUseCase: UserIdUseCase) {
        fun observe(): Flow<String> = userIdUseCase()
    }

    private companion object {
        val TABLES = arrayOf("merchants", "perk_activations_table", "perks_table", "awards")
    }
}

/** A stored award with its relations; perkDetails() is what the screens show of it. */
class AwardOfPerk(val query: DbAwardQuery, private val placesRepository: PlacesRepository) {
    fun perkDetails(): LoyaltyData = with(placesRepository) { query.toSignInRequest() }
}
