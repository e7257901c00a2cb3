package cache.award

import androidx.room.RoomDatabase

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
}
