package cache.award

import androidx.room.RoomDatabase

/** The perks table (written by hand: the build runs no Room annotation processing). */
class PerkDao(private val db: RoomDatabase) {
    /** Deletes the perks that the user's stored awards point at. */
    fun deleteOfGiver(userId: String) {
        db.openHelper.writableDatabase.execSQL(
            "DELETE FROM perks_table WHERE id IN (SELECT perk_id FROM awards WHERE user_id = ?)", arrayOf<Any>(userId)
        )
    }

    fun insertPerk(perk: DbPerkEntity) {
        val d = perk.discount
        val v = perk.visualisation
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO perks_table (id, merchant, type, name, enabled, redemption, maxRedemptionPerOrder, currency, max, min, " +
                "title, subtitle, stampImageUrl, backgroundImageUrl, backgroundColor, fontColour) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(perk.id, perk.merchant, perk.type.name, perk.name, if (perk.enabled) 1 else 0, d?.redemption, d?.maxRedemptionPerOrder,
                d?.currency, d?.max, d?.min, v?.title, v?.subtitle, v?.stampImageUrl, v?.backgroundImageUrl, v?.backgroundColor, v?.fontColour)
        )
    }

    fun deleteNewAndAdd(perks: List<DbPerkEntity>) {
        db.runInTransaction {
            for (perk in perks) {
                db.openHelper.writableDatabase.execSQL("DELETE FROM perks_table WHERE id = ? AND merchant = ?", arrayOf<Any>(perk.id, perk.merchant))
                insertPerk(perk)
            }
        }
    }
}
