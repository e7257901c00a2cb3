package cache.award

import androidx.room.RoomDatabase
import app.cache.dao.PerkRelationDao
import app.cache.dao.PerkSnapshotQueryCallable
import app.callbacks.RoomSqlQuery
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import rewards.query.DbAwardQuery

/** The awards table (written by hand: the build runs no Room annotation processing). */
class AwardDao(private val db: RoomDatabase) {
    /** The first commit's compiled awards DAO: its upsert and its award-with-relations loaders. */
    private val relations by lazy { PerkRelationDao(db as PlacesDb_Impl) }

    fun deleteToAllGivers() {
        db.openHelper.writableDatabase.execSQL("DELETE FROM awards")
    }

    /** Writes an award through the first commit's awards upsert (PerkRelationDao.perkQuery). */
    fun insertAward(award: DbAwardEntity) {
        relations.perkQuery.upsert(award)
    }

    /**
     * The user's awards (of one perk, when [perkId] is given), each with its merchant, its perk and
     * the perk's activation: the first commit's compiled relation query (PerkSnapshotQueryCallable
     * over PerkRelationDao's loaders) run on a pooled query.
     */
    @Suppress("UNCHECKED_CAST")
    fun awardsWithRelations(userId: String, perkId: String? = null): List<DbAwardQuery> {
        val sql = "SELECT * FROM awards WHERE user_id =?" + (if (perkId != null) " AND perk_id =?" else "")
        val query = RoomSqlQuery.obtainQuery(if (perkId != null) 2 else 1, sql)
        query.bindString(1, userId)
        if (perkId != null) query.bindString(2, perkId)
        return PerkSnapshotQueryCallable(relations, query, 1).call() as List<DbAwardQuery>
    }
}
