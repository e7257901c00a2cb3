package cache.award

import androidx.room.RoomDatabase

/** The perk activations table (written by hand: the build runs no Room annotation processing). */
class PerkActivationDao(private val db: RoomDatabase) {
    private fun time(sql: String, vararg args: Any): Long? =
        db.openHelper.readableDatabase.query(sql, args).use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null }

    fun getCreatedTime(userId: String, perkId: String): Long? =
        time("SELECT created_time FROM perk_activations_table WHERE user_id = ? AND perk_id = ?", userId, perkId)

    fun getActivation(userId: String, awardId: String, perkId: String): Long? =
        time("SELECT created_time FROM perk_activations_table WHERE user_id = ? AND award_id = ? AND perk_id = ?", userId, awardId, perkId)

    /** A passed activation time is cleared to 0, which reads as not active. */
    fun setAsActivated(userId: String, awardId: String, perkId: String) {
        db.openHelper.writableDatabase.execSQL(
            "UPDATE perk_activations_table SET created_time = 0 WHERE user_id = ? AND award_id = ? AND perk_id = ?", arrayOf<Any>(userId, awardId, perkId)
        )
    }

    /** A plain insert: an existing row makes it throw a constraint error. */
    fun addActivation(activations: Array<DbPerkActivationEntity>) {
        for (a in activations) {
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO perk_activations_table (user_id, award_id, perk_id, created_time) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(a.userId, a.awardId, a.perkId, a.createdTime)
            )
        }
    }
}
