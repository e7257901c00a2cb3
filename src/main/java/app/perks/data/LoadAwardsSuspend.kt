/*
 * Builds fresh award and perk data for one user and writes it through a fixed series of cache
 * transactions. The award rows already stored for the user are read in one transaction, with their
 * merchants and perks loaded in bulk. Each row then stays only if the repository reports its perk
 * active for this user. `CacheTask` and `PerkTransactionCallable` steps then run in a set order:
 * two before the active awards and perks are passed on, and two more afterwards for the incoming
 * pairs.
 */
package app.perks.data

import collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import app.db.cursor.CursorUtil
import app.db.util.DBUtil
import app.cache.dao.PerkDao
import app.cache.dao.PerkRelationDao
import app.cache.dao.PerkTransactionCallable
import app.cache.entities.MerchantEntity
import app.cache.dao.CacheTask
import app.ui.compose4.ComposeUiUtils
import cache.award.DbAwardEntity
import cache.award.DbPerkEntity
import com.jalbenia.tech.cache.room.PlacesDb
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import rewards.query.DbAwardQuery
import rewards.query.DbPerkAndActivationQuery

internal class LoadAwardsSuspend(
    private val items: List<Pair<DbAwardEntity, DbPerkEntity>>,
    private val repository: PlacesRepository,
    private val userId: String,
) {
    suspend fun load() {
        // Both DAOs wrap the same repository database, and the cast throws `ClassCastException` if
        // that database is not `PlacesDb_Impl`.
        val perkDao: PerkDao = PerkDao(repository.db as PlacesDb_Impl)
        val awardDao: PerkRelationDao = PerkRelationDao(repository.db as PlacesDb_Impl)

        // The incoming pairs are split into two lists that keep the order of `items`, one of perks
        // and one of awards.
        val toInsertPerks = ArrayList<DbPerkEntity>(items.size)
        for (item in items) {
            val dbPerk: DbPerkEntity = item.second
            toInsertPerks.add(dbPerk)
        }

        val existingAwardEntities = ArrayList<DbAwardEntity>(items.size)
        for (item in items) {
            val dbAward: DbAwardEntity = item.first
            existingAwardEntities.add(dbAward)
        }

        val queries = ArrayList<DbAwardQuery>()
        run {
            val sql = "SELECT * FROM awards WHERE user_id =?"
            val statement = RoomSQLiteQuery.acquire(sql, 1)
            // The user id is bound to the single `?` placeholder at index 1.
            statement.bindString(1, userId)

            val placesDb: PlacesDb = awardDao.db
            // Room rejects this blocking transaction when it is started from inside a suspending
            // transaction.
            placesDb.assertNotSuspendingTransaction()
            placesDb.beginTransaction()
            try {
                val cursor = DBUtil.query(
                    placesDb,
                    statement,
                    true
                )
                try {
                    val colId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val colPerkId = CursorUtil.getColumnIndexOrThrow(cursor, "perk_id")
                    val colType = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    val colUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id")
                    val colAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount")
                    val colMerchantId = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id")

                    // Collect the keys first so related merchants and perks are loaded in bulk.
                    val merchantsMap = ArrayMap<String, MerchantEntity?>(0)
                    // Map keys collapse duplicates, so a merchant or perk shared by many awards is
                    // requested once, with `null` as a placeholder value.
                    val perkMap = ArrayMap<String, DbPerkAndActivationQuery?>(0)
                    while (cursor.moveToNext()) {
                        val merchantId = cursor.getString(colMerchantId)
                        merchantsMap.put(merchantId, null)
                        val perkId = cursor.getString(colPerkId)
                        perkMap.put(perkId, null)
                    }
                    // The cursor is rewound to before the first row so the second pass reads every
                    // row again; without this the second loop would see nothing.
                    cursor.moveToPosition(-1)

                    awardDao.loadMerchants(merchantsMap)
                    awardDao.loadPerks(perkMap)

                    while (cursor.moveToNext()) {
                        val id = cursor.getString(colId)
                        val perkId = cursor.getString(colPerkId)
                        val type = cursor.getString(colType)
                        // This local `userId` shadows the constructor property for the rest of the
                        // loop body.
                        val userId = cursor.getString(colUserId)
                        val amount = cursor.getInt(colAmount)
                        val merchantId = cursor.getString(colMerchantId)

                        val awardEntity = DbAwardEntity(
                            amount,
                            id,
                            perkId,
                            type,
                            userId,
                            merchantId
                        )

                        // A key that the loaders did not fill still maps to `null`, so the query
                        // can carry a missing merchant or perk.
                        val merchantEntity = merchantsMap.get(cursor.getString(colMerchantId))
                        val perkAndActivationQuery = perkMap.get(cursor.getString(colPerkId))
                        val awardQuery = DbAwardQuery(awardEntity, merchantEntity, perkAndActivationQuery)
                        queries.add(awardQuery)
                    }
                    // This is reached only if both passes finish; an exception skips it, and
                    // `endTransaction` then rolls the read back.
                    placesDb.setTransactionSuccessful()
                } finally {
                    // The cursor and statement are freed before the transaction ends, even on
                    // failure.
                    cursor.close()
                    statement.release()
                }
            } finally {
                placesDb.endTransaction()
            }
        }

        val activeQueries = ArrayList<DbAwardQuery>()
        for (q in queries) {
            // An award with no loaded perk falls back to an empty perk id for the activity check.
            val perkId = q.perkQuery?.perk?.id ?: ""
            val awardEntity = q.award
            val active = repository.isPerkActive(userId, awardEntity.id, perkId)
            if (active) {
                activeQueries.add(q)
            }
        }

        ComposeUiUtils.runInTransaction(awardDao.db, CacheTask(awardDao, 8, userId))

        val merchants = ArrayList<String?>(toInsertPerks.size)
        for (perk in toInsertPerks) {
            merchants.add(perk.merchant)
        }
        // `distinct` keeps the first occurrence and may keep `null`; for example, [a, b, a, null]
        // becomes [a, b, null].
        val merchantIds = merchants.distinct()

        ComposeUiUtils.runInTransaction(perkDao.db, PerkTransactionCallable(perkDao, merchantIds, 1))

        // Awards whose perk query or perk is missing add no perk here, so this list can be shorter
        // than `activeAwards`.
        val activePerks = ArrayList<DbPerkEntity>()
        for (q in activeQueries) {
            val perk = q.perkQuery?.perk
            if (perk != null) {
                activePerks.add(perk)
            }
        }

        val activeAwards = ArrayList<DbAwardEntity>(activeQueries.size)
        for (q in activeQueries) {
            activeAwards.add(q.award)
        }

        // The active awards and perks are passed on first; the same two kinds of task then run on
        // every incoming award and perk.
        ComposeUiUtils.runInTransaction(awardDao.db, CacheTask(awardDao, 9, activeAwards))

        ComposeUiUtils.runInTransaction(perkDao.db, PerkTransactionCallable(perkDao, activePerks, 0))

        ComposeUiUtils.runInTransaction(awardDao.db, CacheTask(awardDao, 9, existingAwardEntities))

        ComposeUiUtils.runInTransaction(perkDao.db, PerkTransactionCallable(perkDao, toInsertPerks, 0))
    }
}
