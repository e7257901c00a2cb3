package cache.award

import androidx.room.RoomDatabase
import app.cache.dao.PerkTransactionCallable
import com.jalbenia.tech.cache.room.PlacesDb_Impl

/** The perks table (written by hand: the build runs no Room annotation processing). */
class PerkDao(private val db: RoomDatabase) {
    /** Deletes the perks that the user's stored awards point at. */
    fun deleteOfGiver(userId: String) {
        db.openHelper.writableDatabase.execSQL(
            "DELETE FROM perks_table WHERE id IN (SELECT perk_id FROM awards WHERE user_id = ?)", arrayOf<Any>(userId)
        )
    }

    /** The first commit's compiled perk DAO, whose upsert (PerkInsertStatement, then its update) writes a perk. */
    private val perks by lazy { app.cache.dao.PerkDao(db as PlacesDb_Impl) }

    fun insertPerk(perk: DbPerkEntity) {
        perks.perkInsertHelper.upsert(perk)
    }

    /** Writes the perks in one transaction: the first commit's PerkTransactionCallable (mode 0, its upsert). */
    fun deleteNewAndAdd(perks: List<DbPerkEntity>) {
        PerkTransactionCallable(this.perks, perks, 0).call()
    }
}
