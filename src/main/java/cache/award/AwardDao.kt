package cache.award

import androidx.room.RoomDatabase
import app.cache.dao.PerkRelationDao
import app.cache.dao.PerkSnapshotQueryCallable
import app.callbacks.RoomSqlQuery
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import rewards.query.DbAwardQuery

/** The awards table (written by hand: the build runs no Room annotation processing). */
class AwardDao(private val db: RoomDatabase) {
    fun deleteToAllGivers() {
        db.openHelper.writableDatabase.execSQL("DELETE FROM awards")
    }

    fun insertAward(award: DbAwardEntity) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO awards (id, perk_id, type, user_id, amount, merchant_id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(award.id, award.perkId, award.type, award.userId, award.amount, award.merchantId)
        )
    }

    /**
     * The user's awards (of one perk, when [perkId] is given), each with its merchant, its perk and
     * the perk's activation: the first commit's compiled relation query (PerkSnapshotQueryCallable
     * over PerkRelationDao's loaders) run on a pooled query.
     */
    private val relations by lazy { PerkRelationDao(db as PlacesDb_Impl) }

    @Suppress("UNCHECKED_CAST")
    fun awardsWithRelations(userId: String, perkId: String? = null): List<DbAwardQuery> {
        val sql = "SELECT * FROM awards WHERE user_id =?" + (if (perkId != null) " AND perk_id =?" else "")
        val query = RoomSqlQuery.obtainQuery(if (perkId != null) 2 else 1, sql)
        query.bindString(1, userId)
        if (perkId != null) query.bindString(2, perkId)
        return PerkSnapshotQueryCallable(relations, query, 1).call() as List<DbAwardQuery>
    }
}
